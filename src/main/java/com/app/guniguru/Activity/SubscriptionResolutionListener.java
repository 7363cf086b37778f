/*
 * Handles a resolution chosen in a spinner on SubsciptioonCurriculumActivity. The label is looked
 * up in urlsByResolution, and the URL goes to the activity's playVideo together with the resume
 * flags and position given at construction. The caller-supplied counter tells playVideo whether a
 * switch has already happened.
 */
package com.app.guniguru.Activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.concurrent.atomic.AtomicInteger;

public final class SubscriptionResolutionListener implements AdapterView.OnItemSelectedListener {
    public final SubsciptioonCurriculumActivity subscriptionActivity;
    public final AtomicInteger counter;
    public final boolean boolResume;
    public final boolean isResumeLesson;
    public final Long currentPlayPosition;
    public SubscriptionResolutionListener(SubsciptioonCurriculumActivity subscriptionActivity, AtomicInteger counter, boolean resume, boolean playFromCurrent, Long currentPosition) {
        this.subscriptionActivity = subscriptionActivity;
        this.counter = counter;
        this.boolResume = resume;
        this.isResumeLesson = playFromCurrent;
        this.currentPlayPosition = currentPosition;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        String resolution = (String) adapterView.getItemAtPosition(i);
        SubsciptioonCurriculumActivity subscriptionActivity = this.subscriptionActivity;
        if (subscriptionActivity.urlsByResolution.containsKey(resolution)) {
            String url = (String) subscriptionActivity.urlsByResolution.get(resolution);
            Log.d("SwitchUrl ::", url);
            AtomicInteger atomicInteger = this.counter;
            // The counter is read before the increment, so the first successful selection passes
            // false and every later one passes true. Labels without a URL never change the
            // counter.
            boolean switchedBefore = atomicInteger.get() > 0;
            atomicInteger.incrementAndGet();
            // Only the last argument changes between calls. The flags and currentPlayPosition are
            // always the values given at construction.
            this.subscriptionActivity.playVideo(url, this.boolResume, this.isResumeLesson, this.currentPlayPosition, switchedBefore);
            return;
        }
        Log.d("SwitchUrl", "No URL found for resolution: " + resolution);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
