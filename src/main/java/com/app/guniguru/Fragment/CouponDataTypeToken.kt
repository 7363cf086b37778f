/*
 * Gson type token for CartDataCouponCode, used when parsing coupon replies.
 */
package com.app.guniguru.Fragment

import com.app.guniguru.Models.CartDataCouponCode
import com.google.gson.reflect.TypeToken

class CouponDataTypeToken : TypeToken<CartDataCouponCode>() {}
