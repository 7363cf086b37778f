package com.app.guniguru.Models.cart;

/**
 * The "affiliate" object of a cart line's attributes (AttributesData). The app reads none of it,
 * so no keys are mapped.
 */
public class Affiliate {
}
