/*
 * Wraps a single transaction id string that Gson writes under the txn_id key.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TransactionRequest {

    public TransactionRequest(String txnId){
        super();
        this.txnId = txnId;
    }

    @Expose
    @SerializedName("txn_id")
    private String txnId;

}
