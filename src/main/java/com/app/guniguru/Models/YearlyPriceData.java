/*
 * Holds a yearly price for each currency key (EUR, INR, SGD, USD) as Gson reads it, with plain
 * accessors that do no conversion.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YearlyPriceData {
    /**
     * Prices are Strings: Gson keeps a JSON number's text as written, so 99.5 reads as "99.5", and
     * a missing currency stays null.
     */
    @SerializedName("EUR")
    @Expose
    private String eUR;
    @SerializedName("INR")
    @Expose
    private String iNR;
    @SerializedName("SGD")
    @Expose
    private String sGD;
    @SerializedName("USD")
    @Expose
    private String uSD;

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
