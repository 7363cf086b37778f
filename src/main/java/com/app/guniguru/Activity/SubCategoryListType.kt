/*
 * Gson TypeToken for parsing a nullable list of SubCategoryData.
 */
package com.app.guniguru.Activity

import com.app.guniguru.Models.SubCategoryData
import com.google.gson.reflect.TypeToken

internal class SubCategoryListType : TypeToken<List<SubCategoryData?>?>()
