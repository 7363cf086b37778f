/*
 * Immutable pair of a found Bluetooth device and the signal strength it was seen with.
 */
package app.cylabex;

import android.bluetooth.BluetoothDevice;

public final class KubiScanResult {
    public final BluetoothDevice device;
    public final int rssi;
    public KubiScanResult(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }
}
