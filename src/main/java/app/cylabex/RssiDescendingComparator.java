/*
 * Orders KubiScanResult objects by rssi, strongest first: for rssi -40 and -70, compare gives -70
 * - (-40) = -30, so -40 sorts first.
 */
package app.cylabex;

import androidx.annotation.NonNull;

import java.util.Comparator;

public final class RssiDescendingComparator implements Comparator {

    @Override
    public final int compare(@NonNull Object l, @NonNull Object r) {
        KubiScanResult left = (KubiScanResult) l;
        return ((KubiScanResult) r).rssi - left.rssi;
    }
}
