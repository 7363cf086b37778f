/*
 * Gson type token that lets fromJson parse JSON into createSubData.
 */
package com.app.guniguru.Activity

import com.app.guniguru.Models.createSubData
import com.google.gson.reflect.TypeToken

class CreateSubscriptionTypeToken : TypeToken<createSubData>()
