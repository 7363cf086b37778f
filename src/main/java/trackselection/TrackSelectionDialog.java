/*
 * Builds a single-choice dialog that lists "Auto" and then every handled track of every video
 * renderer's track groups, and turns the pick into a video override on the given
 * DefaultTrackSelector. newInstance sets the selector and the dismiss listener as plain fields
 * rather than fragment arguments, so a dialog the system recreates has a null selector and only
 * closes on a pick. Three parallel lists are built together: labels, and the group and track index
 * behind each label shifted by one, because label 0 is "Auto". When the dialog is dismissed, the
 * caller's listener runs after the fragment's own dismissal.
 */
package trackselection;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The video quality picker of the players: "Auto" (the selector adapts) or one of the video tracks
 * of the running stream. The choice becomes a video override on the player's own track selector.
 */
public final class TrackSelectionDialog extends DialogFragment {

    /**
     * Set only by newInstance and never saved, so it is null after the fragment is recreated.
     */
    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;

    public static TrackSelectionDialog newInstance(DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // For label i (i ≥ 1), groups and trackIndices hold the group and track at position i - 1,
        // so the three lists must always be appended together.
        List<TrackGroup> groups = new ArrayList<>();
        List<Integer> trackIndices = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        labels.add(getString(R.string.track_selection_auto));
        // Stays 0 ("Auto") unless an override in the current parameters contains a listed track;
        // if several listed tracks match, the last one listed wins.
        int checked = 0;
        // Recreated by the system without its selector: nothing to choose from.
        MappingTrackSelector.MappedTrackInfo info = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        if (info != null) {
            for (int renderer = 0; renderer < info.getRendererCount(); renderer++) {
                if (info.getRendererType(renderer) != C.TRACK_TYPE_VIDEO) {
                    continue;
                }
                TrackGroupArray rendererGroups = info.getTrackGroups(renderer);
                for (int g = 0; g < rendererGroups.length; g++) {
                    TrackGroup group = rendererGroups.get(g);
                    // The override is looked up by group, so a track is preselected only when its
                    // own group carries an override.
                    TrackSelectionOverride override = trackSelector.getParameters().overrides.get(group);
                    for (int t = 0; t < group.length; t++) {
                        // Tracks the renderer cannot handle get no entry in any of the three
                        // lists.
                        if (info.getTrackSupport(renderer, g, t) != C.FORMAT_HANDLED) {
                            continue;
                        }
                        // labels.size() before the add is the index this track's label will take;
                        // for example, with "Auto" and 720p already listed, a matching 1080p track
                        // gets 2.
                        if (override != null && override.trackIndices.contains(t)) {
                            checked = labels.size();
                        }
                        groups.add(group);
                        trackIndices.add(t);
                        labels.add(label(group.getFormat(t)));
                    }
                }
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.track_selection_title)
                .setSingleChoiceItems(labels.toArray(new CharSequence[0]), checked, (dialog, which) -> {
                    if (trackSelector == null) {
                        dialog.dismiss();
                        return;
                    }
                    DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
                    // Choice 0 ("Auto") removes all video overrides so the selector adapts again;
                    // any other choice indexes the parallel lists at which - 1.
                    if (which == 0) {
                        builder.clearOverridesOfType(C.TRACK_TYPE_VIDEO);
                    } else {
                        // setOverrideForType replaces any existing video override, so only one
                        // chosen track is forced at a time.
                        builder.setOverrideForType(new TrackSelectionOverride(groups.get(which - 1), trackIndices.get(which - 1)));
                    }
                    // Nothing reaches the player until the rebuilt parameters are set back on the
                    // selector.
                    trackSelector.setParameters(builder);
                    dialog.dismiss();
                })
                .create();
    }

    private static String label(Format format) {
        // Height takes precedence, then bitrate, then the format id; for example, a format with no
        // height and 2,500,000 bps shows "2500 kbps" through integer division.
        if (format.height != Format.NO_VALUE) {
            return format.height + "p";
        }
        if (format.bitrate != Format.NO_VALUE) {
            return (format.bitrate / 1000) + " kbps";
        }
        return String.valueOf(format.id);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional; when one was given, it runs after the fragment's own dismissal
        // handling.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
