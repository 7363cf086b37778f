/*
 * Runnable that passes one scan result to the manager's listener through kubiDeviceFound, reading
 * the listener only at run time.
 */
package app.cylabex;

public final class KubiDeviceFoundNotifier implements Runnable {
    public final KubiManager manager;
    public final KubiScanResult scanResult;

    public KubiDeviceFoundNotifier(KubiManager manager, KubiScanResult scanResult) {
        this.manager = manager;
        this.scanResult = scanResult;
    }

    @Override
    public final void run() {
        // If no listener is set, the result is dropped.
        if (manager.listener != null) {
            manager.listener.kubiDeviceFound(manager, scanResult);
        }
    }
}
