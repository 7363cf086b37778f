/*
 * Gson type token for a mutable list of nullable EventData.
 */
package com.app.guniguru.Fragment

import com.app.guniguru.Models.EventData
import com.google.gson.reflect.TypeToken

internal class EventDataListType : TypeToken<MutableList<EventData?>?>()
