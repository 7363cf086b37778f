// Stand-in for the meeting SDK's voice-message player: plays a sound file with MediaPlayer, through the
// loudspeaker or the earpiece.
package com.belrozo.videobox.ptapp.mm;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

public class IMAudioSessionMgr {
    private static final IMAudioSessionMgr INSTANCE = new IMAudioSessionMgr();
    private MediaPlayer player;
    private boolean loudspeaker = true;

    public static IMAudioSessionMgr getInstance() {
        return INSTANCE;
    }

    public void setLoudspeakerStatus(boolean on) {
        loudspeaker = on;
    }

    public boolean playVoice(String path) {
        stopPlaySoundFile();
        MediaPlayer p = new MediaPlayer();
        try {
            p.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(loudspeaker ? AudioAttributes.USAGE_MEDIA : AudioAttributes.USAGE_VOICE_COMMUNICATION).build());
            p.setDataSource(path);
            p.prepare();
            p.start();
            player = p;
            return true;
        } catch (IOException | RuntimeException e) {
            p.release();
            return false;
        }
    }

    public void stopPlaySoundFile() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
