/*
 * Gson type token for MutableList<PlanData>, used by PlanListCallback.
 */
package com.app.guniguru.Fragment

import com.app.guniguru.Models.PlanData
import com.google.gson.reflect.TypeToken

class PlanListTypeToken : TypeToken<MutableList<PlanData>>() {}
