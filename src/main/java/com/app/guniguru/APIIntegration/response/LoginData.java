/*
 * Holds the token fields of a login response as Gson maps them from JSON, with a getter and setter
 * for each. Being Serializable lets an instance travel through Java serialization, for example
 * inside an Intent extra.
 */
package com.app.guniguru.APIIntegration.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginData implements Serializable {

    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("token_id")
    private Integer tokenId;
    @Expose
    @SerializedName("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getTokenId() {
        return tokenId;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setTokenId(Integer tokenId) {
        this.tokenId = tokenId;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

}
