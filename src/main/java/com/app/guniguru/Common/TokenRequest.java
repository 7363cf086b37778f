/*
 * Wraps one token id string as a JSON object with the single key token_id.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TokenRequest {

    public TokenRequest(String tokenId){
        super();
        this.tokenId = tokenId;
    }

    @Expose
    @SerializedName("token_id")
    String tokenId;

}
