/*
 * Carries profile details as strings for a profile update body: a mobile number, a gender, a birth
 * date, and country, state and city ids.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ProfileDetailsRequest {

    /**
     * The parameter order is countryId, then cityId, then stateId; swapping the last two would
     * send each id under the other's key.
     */
    public ProfileDetailsRequest(String mobileNumber, String gender, String birthDate, String countryId, String cityId, String stateId){
        super();
        this.mobileNumber = mobileNumber;
        this.gender = gender;
        this.birthDate = birthDate;
        this.countryId = countryId;
        this.cityId = cityId;
        this.stateId = stateId;
    }

    @Expose
    @SerializedName("mobile_number")
    String mobileNumber;

    @Expose
    @SerializedName("gender")
    String gender;

    @Expose
    @SerializedName("birth_date")
    String birthDate;

    @Expose
    @SerializedName("country_id")
    String countryId;

    @Expose
    @SerializedName("city_id")
    String cityId;

    @Expose
    @SerializedName("state_id")
    String stateId;

}
