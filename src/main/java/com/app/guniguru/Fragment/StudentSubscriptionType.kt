/*
 * Gson type token for one StudentSubscriptionCourseData object parsed by
 * StudentSubscriptionCallback.
 */
package com.app.guniguru.Fragment

import com.app.guniguru.Models.StudentSubscriptionCourseData
import com.google.gson.reflect.TypeToken

internal class StudentSubscriptionType : TypeToken<StudentSubscriptionCourseData?>()
