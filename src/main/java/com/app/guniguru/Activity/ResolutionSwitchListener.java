/*
 * Switches CurriculumActivity's ExoPlayer to the stream for the resolution picked in a spinner.
 * The label is looked up in resolutionUrls, and a progressive media source is built for that URL.
 * The player is then prepared and set to play. Where playback starts depends on the flags and
 * position fixed at construction, and on switchCount, a caller-supplied count of successful
 * switches.
 */
package com.app.guniguru.Activity;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.pdv.guniguru.R;

import java.util.concurrent.atomic.AtomicInteger;

public final class ResolutionSwitchListener implements AdapterView.OnItemSelectedListener {
    public final CurriculumActivity activity;
    public final AtomicInteger switchCount;
    public final boolean resumeLecture;
    public final boolean resumeCurrent;
    public final Long playingPosition;
    public ResolutionSwitchListener(CurriculumActivity activity, AtomicInteger switchCount, boolean resumeLecture, boolean resumeCurrent, Long playingPosition) {
        this.activity = activity;
        this.switchCount = switchCount;
        this.resumeLecture = resumeLecture;
        this.resumeCurrent = resumeCurrent;
        this.playingPosition = playingPosition;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String resolution = (String) adapterView.getItemAtPosition(i);
        CurriculumActivity curriculumActivity = this.activity;
        if (curriculumActivity.resolutionUrls.containsKey(resolution)) {
            String url = (String) curriculumActivity.resolutionUrls.get(resolution);
            Log.d("SwitchUrl ::", url);
            AtomicInteger atomicInteger = this.switchCount;
            // The count is read before the increment. The first successful selection, often the
            // spinner's initial one, sees 0 and skips the seek back, and later ones see a positive
            // count.
            boolean switchedBefore = atomicInteger.get() > 0;
            atomicInteger.incrementAndGet();
            // The position is taken before setMediaSource replaces the stream, so it is the place
            // reached in the previous resolution.
            Long lastPosition = curriculumActivity.player.getCurrentPosition();
            Uri parse = Uri.parse(url);
            DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(curriculumActivity, Util.getUserAgent(curriculumActivity, curriculumActivity.getString(R.string.app_name)));
            MediaItem fromUri = MediaItem.fromUri(parse);
            ProgressiveMediaSource createMediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(fromUri);
            curriculumActivity.player.setMediaSource(createMediaSource);
            curriculumActivity.player.prepare();
            curriculumActivity.player.setPlayWhenReady(true);
            // The seeks run in order and the last one wins. A second or later switch always ends
            // at lastPosition, which overrides resumePosition and playingPosition. For example, on
            // a first switch with resumeLecture true and resumePosition 95500, playback starts at
            // 95.5 seconds.
            if (this.resumeLecture) {
                curriculumActivity.player.setPlayWhenReady(true);
                Log.e("VideoUrl 1 resume resumeLecturePosition :: ", String.valueOf(curriculumActivity.resumePosition));
                curriculumActivity.player.seekTo(curriculumActivity.resumePosition);
            }
            if (this.resumeCurrent) {
                curriculumActivity.player.setPlayWhenReady(true);
                // playingPosition is unboxed without a check, so it must be non-null whenever
                // resumeCurrent is true.
                Long position = this.playingPosition;
                Log.e("VideoUrl 2 resume currentPlayingPosition :: ", position.toString());
                curriculumActivity.player.seekTo(position.longValue());
                curriculumActivity.player.play();
            }
            if (switchedBefore) {
                Log.e("VideoUrl 3 currentVideoPossition :: ", "" + lastPosition);
                curriculumActivity.player.seekTo(lastPosition.longValue());
                return;
            }
            return;
        }
        // A label missing from resolutionUrls changes nothing and is not counted in switchCount.
        Log.d("SwitchUrl", "No URL found for resolution: " + resolution);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
