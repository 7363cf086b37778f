package com.app.guniguru.Activity;

import android.content.Intent;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Shares an event's link, with the event's cover image when it has one, as the course and e-book
 * screens share theirs. No link-shortening service is available here, so the full link is shared.
 * Runs on a worker thread.
 */
public final class EventLinkShare {
    private EventLinkShare() {
    }

    public static void generateShortLink(String link, MyEventDetailActivity activity) {
        try {
            new ImageShareTask(activity, new URL(activity.getImageUrl()), link, activity.getEventSlug(),
                    "Let me Recommend you this Event").run();
        } catch (MalformedURLException noCoverImage) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, link);
            activity.startActivity(Intent.createChooser(intent, "Select"));
        }
    }
}
