package ui;

import android.app.Activity;
import android.webkit.URLUtil;

import java.io.IOException;

import retrofit2.Response;

final public class StringUtils {

	/**
	 * Null and empty strings are returned unchanged. Only the first character is uppercased, using
	 * the default locale.
	 */
	public static String capitalize(String string) {
		if (string == null || string.length() == 0) {
			return string;
		}
		return string.substring(0, 1).toUpperCase() + string.substring(1);
	}

	/**
	 * The app's handler of an unsuccessful answer: the error body is read off the main thread, then
	 * its message is shown on the activity (nothing is shown without one).
	 */
	public static <T> void runInBackground(Activity activity, Response<T> apiResponse) {
		new Thread(() -> {
			String error;
			try {
				error = apiResponse.errorBody() != null ? apiResponse.errorBody().string() : apiResponse.message();
			} catch (IOException e) {
				error = e.getMessage();
			}
			String shown = error;
			if (activity != null) activity.runOnUiThread(() -> AppConstants.showError(activity, shown));
		}).start();
	}

	/**
	 * Check is streaming URL
	 *
	 * @param requestUrl the URL to check
	 */
	public static boolean isM3u8Url(String requestUrl) {
		// The guessed file name must end with this whole suffix, including the parenthesised part;
		// a plain ".m3u8" ending does not match.
		return URLUtil.guessFileName(requestUrl, null, null).endsWith(".m3u8(format=m3u8-aapl,encryption=cbc)");
	}

	public static boolean hasAbcExtension(String url) {
		return URLUtil.guessFileName(url, null, null).endsWith("abc");
	}

}
