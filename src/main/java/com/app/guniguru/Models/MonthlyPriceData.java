/*
 * Holds one price per currency as text, read by Gson from the JSON keys SGD, USD, EUR and INR into
 * the fields sGD, uSD, eUR and iNR. A currency absent from the JSON returns null, and every value
 * must be parsed before arithmetic.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthlyPriceData {
    @SerializedName("SGD")
    @Expose
    private String sGD;
    @SerializedName("USD")
    @Expose
    private String uSD;
    @SerializedName("EUR")
    @Expose
    private String eUR;
    @SerializedName("INR")
    @Expose
    private String iNR;

    public String getEUR() {
        return eUR;
    }

    public String getINR() {
        return iNR;
    }

    public String getSGD() {
        return sGD;
    }

    public String getUSD() {
        return uSD;
    }

    public void setEUR(String eUR) {
        this.eUR = eUR;
    }

    public void setINR(String iNR) {
        this.iNR = iNR;
    }

    public void setSGD(String sGD) {
        this.sGD = sGD;
    }

    public void setUSD(String uSD) {
        this.uSD = uSD;
    }
}
