/*
 * Gson type token for List<Notifications>, used by NotificationCallback for parsing.
 */
package com.app.guniguru.Fragment

import com.app.guniguru.Models.Notifications
import com.google.gson.reflect.TypeToken

class NotificationListTypeToken : TypeToken<List<Notifications>>() {}
