/*
 * Wraps the cart totals under a camelCase cartCalculations key, unlike the snake_case keys used
 * elsewhere; the field is null when the key is absent.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartMetaData {

    @Expose
    @SerializedName("cartCalculations")
    private CartCalculationsData cartCalculations;

    public CartCalculationsData getCartCalculations() {
        return cartCalculations;
    }

    public void setCartCalculations(CartCalculationsData cartCalculations) {
        this.cartCalculations = cartCalculations;
    }

}
