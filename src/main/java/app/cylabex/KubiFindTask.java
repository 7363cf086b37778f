/*
 * Runnable that starts a Kubi device search. When Bluetooth is off, it reports error 3 and sets
 * state 0. Otherwise it begins discovery only from state 0 or 2.
 */
package app.cylabex;

import android.bluetooth.BluetoothAdapter;

import us.zoom.core.helper.ZMLog;

public final class KubiFindTask implements Runnable {
    public final KubiManager manager;

    public KubiFindTask(KubiManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            ZMLog.i("Kubi SDK: findKubi", "Bluetooth not available. Cannot connect to Kubi.");
            manager.reportError(3);
            manager.setState(0);
        } else if (manager.state == 0 || manager.state == 2) {
            // Resets the attempt count before discovery so the new search starts from zero.
            manager.scanAttempts = 0;
            if (manager.bluetoothAdapter == null) {
                manager.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            manager.startDiscovery(false);
            manager.setState(2);
        }
    }
}
