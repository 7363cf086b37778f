/*
 * Wraps a single tutorial_url string that Gson sets through its @SerializedName key; it stays null
 * when the key is absent.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YoutubeUrl {

    @SerializedName("tutorial_url")
    @Expose
    private String tutorialUrl;

    public String getTutorialUrl() {
        return tutorialUrl;
    }

    public void setTutorialUrl(String tutorialUrl) {
        this.tutorialUrl = tutorialUrl;
    }

}
