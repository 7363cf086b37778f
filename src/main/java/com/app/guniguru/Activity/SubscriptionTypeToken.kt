/*
 * Gson type token that lets fromJson parse JSON into RazorPaySubscriptionData.
 */
package com.app.guniguru.Activity

import com.app.guniguru.Models.RazorPaySubscriptionData
import com.google.gson.reflect.TypeToken

class SubscriptionTypeToken : TypeToken<RazorPaySubscriptionData>()
