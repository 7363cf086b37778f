package com.app.guniguru.Activity;

/**
 * Holds the cart fetch task it was created with and adds no behaviour of its own.
 */
public final class CartActionCallback implements d0.e_2.b {
    public final CartActivity.FetchCartTask cartItemHolder;

    public CartActionCallback(CartActivity.FetchCartTask cartItemHolder) {
        this.cartItemHolder = cartItemHolder;
    }
}
