/*
 * Keeps the MutableList<EbookData?> type at runtime for Gson list parsing.
 */
package com.app.guniguru.Fragment

import com.app.guniguru.Models.EbookData
import com.google.gson.reflect.TypeToken

internal class EbookDataTypeToken : TypeToken<MutableList<EbookData?>?>()
