package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one city from /api/cities/{state_id}. Inside a user or an event it also carries
 * its state, and that state its country, so the profile and cart screens can preselect all
 * three spinners.
 */
public class CityData {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("state")
    @Expose
    private StateData state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public StateData getState() {
        return state;
    }

}
