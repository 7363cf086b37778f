/*
 * Gson type token for a nullable list of nullable StoreCourseData.
 */
package com.app.guniguru.Fragment

import com.app.guniguru.Models.StoreCourseData
import com.google.gson.reflect.TypeToken

class StoreCourseListTypeToken : TypeToken<List<StoreCourseData?>?>()
