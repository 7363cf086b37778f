/*
 * Packs several unrelated deferred actions into one Runnable. The constructor stores the case
 * number q and three objects r, s and t, and run casts those objects to the types the chosen case
 * needs before passing them on. Most cases forward to a static helper on a database, media, DRM or
 * deep-link class. Case 1 does its own work: it downloads an image, saves it to the device's image
 * store and opens a share chooser with text and the image.
 */
package androidx.room;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.app.guniguru.Activity.CourseDetailActivity;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.SettableFuture;
import com.belrozo.videobox.ptapp.mm.DeepLinkV2Manager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import api.ApiCallback;
import api.ForwardingCallback;

public final class b implements Runnable {
    public final int q;
    public final Object r;
    public final Object s;
    public final Object t;

    /**
     * The first constructor argument becomes r, not q; the case number is second.
     */
    public b(Object obj, int i, Object obj2, Object obj3) {
        this.q = i;
        this.r = obj;
        this.s = obj2;
        this.t = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.q;
        Object obj = this.t;
        Object obj2 = this.s;
        Object obj3 = this.r;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.o((QueryInterceptorDatabase) obj3, (SupportSQLiteQuery) obj2, (QueryInterceptorProgram) obj);
                return;
            case 1:
                CourseDetailActivity courseDetailActivity = (CourseDetailActivity) obj3;
                URL url = (URL) obj2;
                String str = (String) obj;
                int i2 = CourseDetailActivity.DEFAULT_INDEX;
                courseDetailActivity.getClass();
                try {
                    // Opens a network connection and blocks while reading, so this case belongs on
                    // a background thread. Any failure is only printed by the catch below,
                    // including a decode that yields null and then fails at compress.
                    InputStream inputStream = url.openConnection().getInputStream();
                    Bitmap decodeStream;
                    try {
                        decodeStream = BitmapFactory.decodeStream(inputStream);
                    } finally {
                        // The finally closes the stream even if decoding throws.
                        inputStream.close();
                    }
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("*/*");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    decodeStream.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    // The saved image's title is the course title upper-cased with hyphens turned
                    // to spaces, so java-basics becomes JAVA BASICS.
                    Uri parse = Uri.parse(MediaStore.Images.Media.insertImage(courseDetailActivity.getContentResolver(), decodeStream, courseDetailActivity.courseTitle.toUpperCase().replace("-", " "), null));
                    intent.putExtra("android.intent.extra.SUBJECT", "Let me Recommend you this Course");
                    intent.putExtra("android.intent.extra.TEXT", str);
                    intent.putExtra("android.intent.extra.STREAM", parse);
                    // Value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the chosen app
                    // read the image URI; setFlags replaces any flags set earlier.
                    intent.setFlags(1);
                    courseDetailActivity.startActivity(Intent.createChooser(intent, "Select"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                OfflineLicenseHelper offlineLicenseHelper = (OfflineLicenseHelper) obj3;
                SettableFuture settableFuture = (SettableFuture) obj2;
                // Here the DrmSession is t and the future is s; case 3 of c reads the DrmSession
                // from s and the future from t instead.
                OfflineLicenseHelper.c((DrmSession) obj, offlineLicenseHelper, settableFuture);
                return;
            case 3:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) obj3, (MediaSourceEventListener) obj2, (MediaLoadData) obj);
                return;
            case 4:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) obj3, (ImmutableMap) obj2, (Timeline) obj);
                return;
            case 5:
                Util.c((SettableFuture) obj3, (Runnable) obj2, obj);
                return;
            case 6:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) obj3, (Format) obj2, (DecoderReuseEvaluation) obj);
                return;
            case 7:
                DeepLinkV2Manager.b((DeepLinkV2Manager) obj3, (String) obj2, (String) obj);
                return;
            default:
                // Any q of 8 or more, or below 0, ends here: the failure in t is reported to the
                // ApiCallback in s, with the outer field of r as the call argument.
                ForwardingCallback forwardingCallback = (ForwardingCallback) obj3;
                ((ApiCallback) obj2).onFailure(forwardingCallback.outer, (Throwable) obj);
                return;
        }
    }
}
