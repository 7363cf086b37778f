/*
 * Static helpers over one SharedPreferences file, "GuniguruPreference", opened in private mode (0)
 * through GuniGuruApp.appContext on every call, so that context must be non-null first. Writes use
 * commit, which saves synchronously on the calling thread.
 */
package ui;

import android.content.SharedPreferences;

import com.app.guniguru.GuniGuruApp;
import com.app.guniguru.Models.user.UserData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

final public class PreferenceHelper {

	/**
	 * Removes every key, UserData included, but leaves GuniGuruApp.userData in memory as it was.
	 */
	public static void clearPreferences() {
		SharedPreferences settings = GuniGuruApp.appContext.getSharedPreferences("GuniguruPreference", 0);
		settings.edit().clear().commit();
	}

	public static boolean hasPreference(String key) {
		SharedPreferences settings = GuniGuruApp.appContext.getSharedPreferences("GuniguruPreference", 0);
		if (settings.contains(key))
			return true;
		else
			return false;
	}

	public static boolean getBooleanPreference(String key, boolean defaultValue) {
		SharedPreferences settings = GuniGuruApp.appContext.getSharedPreferences("GuniguruPreference", 0);
		return settings.getBoolean(key, defaultValue);
	}

	public static String getStringPreference(String key, String defaultValue) {
		SharedPreferences settings = GuniGuruApp.appContext.getSharedPreferences("GuniguruPreference", 0);
		return settings.getString(key, defaultValue);
	}

	public static void putTrue(String key) {
		SharedPreferences settings = GuniGuruApp.appContext.getSharedPreferences("GuniguruPreference", 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, true);
		editor.commit();
	}

	public static void putStringPreference(String key, String value) {
		SharedPreferences settings = GuniGuruApp.appContext.getSharedPreferences("GuniguruPreference", 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Stores the user as JSON under "UserData", then sets GuniGuruApp.userData by parsing the
	 * committed string back. The result is a fresh object matching what was saved, not the
	 * caller's instance.
	 */
	public static void saveUserData(UserData userdata) {
		Gson gson = new Gson();
		String userData = gson.toJson(userdata);
		putStringPreference("UserData", userData);
		GuniGuruApp.userData = new GsonBuilder().create().fromJson(getStringPreference("UserData", ""), UserData.class);
	}
}
