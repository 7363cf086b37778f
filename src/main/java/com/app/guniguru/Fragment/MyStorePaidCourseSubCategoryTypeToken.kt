/*
 * Gson TypeToken subclass capturing the type of a list of nullable SubCategoryData.
 */
package com.app.guniguru.Fragment

import com.app.guniguru.Models.SubCategoryData
import com.google.gson.reflect.TypeToken

internal class MyStorePaidCourseSubCategoryTypeToken : TypeToken<List<SubCategoryData?>?>()
