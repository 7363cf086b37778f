// Stand-in for the meeting SDK's headset state, read from the audio service.
package us.zoom.libtools.receiver;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.belrozo.videobox.VideoBoxApplication;

public class HeadsetUtil {
    private static final HeadsetUtil INSTANCE = new HeadsetUtil();

    public static HeadsetUtil getInstance() {
        return INSTANCE;
    }

    private boolean hasOutput(int... types) {
        AudioManager am = (AudioManager) VideoBoxApplication.getNonNullInstance().getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return false;
        for (AudioDeviceInfo d : am.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            for (int t : types) if (d.getType() == t) return true;
        }
        return false;
    }

    public boolean isWiredHeadsetOn() {
        return hasOutput(AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_USB_HEADSET);
    }

    public boolean isBluetoothHeadsetOn() {
        return hasOutput(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP);
    }
}
