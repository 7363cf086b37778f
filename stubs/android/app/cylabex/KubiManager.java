// Stand-in for the Bluetooth camera-stand ("Kubi") driver's manager, which no registry serves: it holds
// the state that the driver's tasks read and write and tells its listener of devices found.
package app.cylabex;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

public class KubiManager {
    public interface Listener {
        void kubiDeviceFound(KubiManager manager, KubiScanResult result);
    }

    public Context context;
    public Listener listener;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothDevice device;
    public KubiConnection connection;
    public int state;
    public int scanAttempts;
    public boolean discovering;
    /** The last error reported, 0 for none. */
    public int lastError;

    public KubiManager(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void reportError(int reason) {
        lastError = reason;
    }

    public void setState(int newState) {
        state = newState;
    }

    /** Starts a Bluetooth device scan; a retry counts as one more attempt. */
    public void startDiscovery(boolean retry) {
        if (retry) scanAttempts++;
        discovering = bluetoothAdapter != null && bluetoothAdapter.startDiscovery();
    }
}
