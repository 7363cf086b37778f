// Stand-in for the Kubi driver's connection to one stand: it keeps the device it was opened for; no
// Bluetooth GATT link is made.
package app.cylabex;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

public class KubiConnection {
    public final Context context;
    public final KubiManager manager;
    public final BluetoothDevice device;

    public KubiConnection(Context context, KubiManager manager, BluetoothDevice device) {
        this.context = context;
        this.manager = manager;
        this.device = device;
    }
}
