/*
 * Gives Gson the full generic type of a list of SubCategoryData.
 */
package com.app.guniguru.Activity

import com.app.guniguru.Models.SubCategoryData
import com.google.gson.reflect.TypeToken

class SubCategoryTypeToken : TypeToken<List<SubCategoryData?>?>()
