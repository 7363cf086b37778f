package player;

import android.content.DialogInterface;

import com.google.android.exoplayer2.Player;

/**
 * The pick of a playback speed dialog: the chosen speed goes to the player and becomes the shared
 * AppState index, and the dialog closes.
 */
public final class PlaybackSpeedListener implements DialogInterface.OnClickListener {

    private final Player player;

    /** kind: the players' callers all pass 0, the one kind there is. */
    public PlaybackSpeedListener(Player player, int kind) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppState.selectedIndex = which;
        player.setPlaybackSpeed(AppState.speeds[which]);
        dialog.dismiss();
    }
}
