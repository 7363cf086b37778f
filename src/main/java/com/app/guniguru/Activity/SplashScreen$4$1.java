package com.app.guniguru.Activity;

import com.app.guniguru.Models.ForceUpdateData;
import com.google.gson.reflect.TypeToken;

/**
 * Holds ForceUpdateData as a full type so Gson can deserialize into it at runtime.
 */
class SplashScreen$4$1 extends TypeToken<ForceUpdateData>
{
}
