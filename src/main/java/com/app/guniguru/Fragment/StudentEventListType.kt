/*
 * Gson type token for a mutable list of nullable StudentEvent objects.
 */
package com.app.guniguru.Fragment

import com.app.guniguru.Models.StudentEvent
import com.google.gson.reflect.TypeToken

internal class StudentEventListType : TypeToken<MutableList<StudentEvent?>?>()
