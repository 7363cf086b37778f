/*
 * Carries the current password, the new password and its confirmation for a password change body.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PasswordChangeRequest {

    public PasswordChangeRequest(String currentPassword, String newPassword, String newPasswordConfirmation){
        super();
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        // The constructor does not compare the confirmation with newPassword, so both are sent
        // exactly as given.
        this.newPasswordConfirmation =newPasswordConfirmation;
    }

    @Expose
    @SerializedName("current_password")
    String currentPassword;

    @Expose
    @SerializedName("new_password")
    String newPassword;

    @Expose
    @SerializedName("new_password_confirmation")
    String newPasswordConfirmation;

}
