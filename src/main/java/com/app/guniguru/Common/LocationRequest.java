package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Billing place for /api/updateUserLocation. Like ProfileDetailsRequest, the ids go out as JSON
 * strings.
 */
public final class LocationRequest {

    public LocationRequest(String countryId, String stateId, String cityId){
        super();
        this.countryId = countryId;
        this.stateId = stateId;
        this.cityId = cityId;
    }

    @Expose
    @SerializedName("country_id")
    String countryId;

    @Expose
    @SerializedName("state_id")
    String stateId;

    @Expose
    @SerializedName("city_id")
    String cityId;

}
