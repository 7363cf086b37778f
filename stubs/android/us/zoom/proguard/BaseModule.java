// Stand-in for the meeting SDK's feature module: a name, the app flavour it runs in, and whether it is
// initialised.
package us.zoom.proguard;

import androidx.annotation.NonNull;

import us.zoom.core.model.ZmMainboardType;

public abstract class BaseModule {
    private final String name;
    protected final ZmMainboardType mainboardType;
    private boolean initialized;

    public BaseModule(@NonNull String name, @NonNull ZmMainboardType mainboardType) {
        this.name = name;
        this.mainboardType = mainboardType;
    }

    public String getName() {
        return name;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize() {
        initialized = true;
    }

    public void unInitialize() {
        initialized = false;
    }

    /** Whether the module starts only when first needed. */
    public boolean needDynamicInit() {
        return false;
    }
}
