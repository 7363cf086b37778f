/*
 * Gson type token for a list of nullable ProgramCourseData, used by loadResumeCourses.
 */
package com.app.guniguru.Fragment

import com.app.guniguru.Models.ProgramCourseData
import com.google.gson.reflect.TypeToken

internal class ProgramCourseListType : TypeToken<MutableList<ProgramCourseData?>?>()
