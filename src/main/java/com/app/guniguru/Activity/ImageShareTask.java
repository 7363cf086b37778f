package com.app.guniguru.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Shares a course or e-book link with its cover image: downloads the image, stores it in the
 * gallery and opens the share chooser. Runs on a worker thread (it reads from the network).
 */
public final class ImageShareTask implements Runnable {
    private final Activity activity;
    private final URL imageUrl;
    private final String link;
    private final String title;
    private final String subject;

    /** title is the slug-form title ("intro-to-java"); the image is saved as "INTRO TO JAVA". */
    public ImageShareTask(Activity activity, URL imageUrl, String link, String title, String subject) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.link = link;
        this.title = title;
        this.subject = subject;
    }

    @Override
    public void run() {
        try {
            // BitmapFactory returns null for undecodable data; the NullPointerException at
            // compress is then caught below.
            Bitmap image;
            try (InputStream in = imageUrl.openConnection().getInputStream()) {
                image = BitmapFactory.decodeStream(in);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            image.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
            Uri stream = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), image,
                    title.toUpperCase().replace("-", " "), null));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, link);
            intent.putExtra(Intent.EXTRA_STREAM, stream);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Select"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
