/*
 * Gson type token for a list of StoreCourseData, used by CoursesCallback.
 */
package com.app.guniguru.Fragment

import com.app.guniguru.Models.StoreCourseData
import com.google.gson.reflect.TypeToken

internal class StoreCourseListType : TypeToken<MutableList<StoreCourseData?>?>()
