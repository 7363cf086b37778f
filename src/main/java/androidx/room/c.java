/*
 * Holds a case number and three objects. When run, it casts the objects to the types the chosen
 * case needs and forwards them to one static helper, covering database, login, DRM license,
 * deep-link, view and JSON handlers.
 */
package androidx.room;

import android.os.Bundle;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.common.util.concurrent.SettableFuture;
import com.belrozo.videobox.ptapp.mm.DeepLinkV2Manager;
import com.belrozo.videobox.view.IMView;

import org.json.JSONObject;

import us.zoom.proguard.df0;

public final class c implements Runnable {
    public final int q;
    public final Object r;
    public final Object s;
    public final Object t;

    /**
     * As in b, the first argument is r and the case number is second.
     */
    public c(Object obj, int i, Object obj2, Object obj3) {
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
                QueryInterceptorDatabase.f((QueryInterceptorDatabase) obj3, (String) obj2, (Object[]) obj);
                return;
            case 1:
                QueryInterceptorDatabase.a((QueryInterceptorDatabase) obj3, (SupportSQLiteQuery) obj2, (QueryInterceptorProgram) obj);
                return;
            case 2:
                CustomTabLoginMethodHandler.a((CustomTabLoginMethodHandler) obj3, (LoginClient.Request) obj2, (Bundle) obj);
                return;
            case 3:
                OfflineLicenseHelper offlineLicenseHelper = (OfflineLicenseHelper) obj3;
                // Unlike case 2 of b, the DrmSession comes from s and the future from t.
                OfflineLicenseHelper.d((DrmSession) obj2, offlineLicenseHelper, (SettableFuture) obj);
                return;
            case 4:
                DeepLinkV2Manager.c((DeepLinkV2Manager) obj3, (String) obj2, (String) obj);
                return;
            case 5:
                IMView.a((IMView) obj3, (String) obj2, (Long) obj);
                return;
            // Every q outside 0 to 5 reaches df0.a with a String and a JSONObject.
            default:
                df0.a((df0) obj3, (String) obj2, (JSONObject) obj);
                return;
        }
    }
}
