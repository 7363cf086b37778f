/*
 * Runnable that builds a KubiConnection from the manager's context and device and stores it back
 * on the manager.
 */
package app.cylabex;

public final class KubiCreateConnectionTask implements Runnable {
    public final KubiManager manager;

    public KubiCreateConnectionTask(KubiManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Does nothing when no device is set, leaving the current connection unchanged.
        if (manager.device != null) {
            manager.connection = new KubiConnection(manager.context, manager, manager.device);
        }
    }
}
