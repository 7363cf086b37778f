/*
 * Holds the pivot object attached to each UserRoleData, linking a role id to a model id and model
 * type; Gson fills the private fields, and absent keys stay null.
 */
package com.app.guniguru.Models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class UserPivotData {

    /**
     * Ids are Doubles, so 7 reads back as 7.0.
     */
    @SerializedName("model_id")
    @Expose
    private Double modelId;

    @SerializedName("model_type")
    @Expose
    private String modelType;

    @SerializedName("role_id")
    @Expose
    private Double roleId;

    public Double getModelId() {
        return modelId;
    }

    public String getModelType() {
        return modelType;
    }

    public Double getRoleId() {
        return roleId;
    }

    public void setModelId(Double modelId) {
        this.modelId = modelId;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setRoleId(Double roleId) {
        this.roleId = roleId;
    }
}
