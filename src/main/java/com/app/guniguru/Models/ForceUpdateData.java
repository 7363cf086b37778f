/*
 * Holds the result of the app-version check that Gson reads from JSON: a version number, flags for
 * forced update and forced maintenance, and suggestion text.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForceUpdateData {
    /**
     * A double, so a JSON value of 12 reads as 12.0 and String.valueOf gives "12.0".
     */
    @SerializedName("version_number")
    @Expose
    private double versionNumber;
    @SerializedName("is_force_maintenance")
    @Expose
    private boolean isForceMaintenance = false;
    /**
     * When the keys are absent, both flags stay false, so such a payload forces neither update nor
     * maintenance.
     */
    @SerializedName("is_force_update")
    @Expose
    private boolean isForceUpdate;
    /** The text of the update alert. */
    @SerializedName("suggestion")
    @Expose
    private String suggestion;

    public double getVersionNumber() {
        return versionNumber;
    }

    public boolean isIsForceMaintenance() {
        return isForceMaintenance;
    }

    public boolean isIsForceUpdate() {
        return isForceUpdate;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setIsForceMaintenance(boolean isForceMaintenance) {
        this.isForceMaintenance = isForceMaintenance;
    }

    public void setIsForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public void setVersionNumber(double versionNumber) {
        this.versionNumber = versionNumber;
    }

}
