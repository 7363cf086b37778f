/*
 * Wraps a CartActivity.FetchCartTask so it can be passed wherever a CartAdapter listener is
 * expected.
 */
package com.app.guniguru.Activity;

import app.ui.CartAdapter;

public final class CartActionCallback implements CartAdapter.CartAdapterListener {
    public final CartActivity.FetchCartTask itemListener;

    public CartActionCallback(CartActivity.FetchCartTask itemListener) {
        this.itemListener = itemListener;
    }
}
