/*
 * Gson type token for reading a JSON list of SubCategoryData.
 */
package com.app.guniguru.Fragment

import com.app.guniguru.Models.SubCategoryData
import com.google.gson.reflect.TypeToken

internal class SubCategoryListType : TypeToken<List<SubCategoryData>?>()
