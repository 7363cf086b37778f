package ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.app.guniguru.Models.CategoryData;
import com.app.guniguru.Models.EbookData;
import com.app.guniguru.Models.Notifications;
import com.app.guniguru.Models.ProgramCourseData;
import com.app.guniguru.Models.StoreCourseData;
import com.app.guniguru.Models.StudentEvent;
import com.pdv.guniguru.R;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The app's constants and its UI helper (progress dialog, toasts, error messages, screen size).
 *
 * Screens write an Intent extra, argument or preference under one name and read it under another;
 * every name of one such value is defined from the same constant below, so writer and reader meet.
 */
public final class AppConstants {

    private AppConstants() {
    }

    // ---- Server and payment provider (set with -D system properties; loopback by default) ----

    public static final String BASE_URL = System.getProperty("guniguru.base_url", "http://127.0.0.1:8080/app/");
    public static final String BASE_URL_AUTH = BASE_URL + "billing/";
    /** HTTP Basic credentials of the payment provider's REST API: test placeholders unless configured. */
    public static final String USERNAME = System.getProperty("guniguru.billing_user", "rzp_test_user");
    public static final String PASSWORD = System.getProperty("guniguru.billing_password", "rzp_test_secret");
    public static final String RAZORPAY_KEY_ID = System.getProperty("guniguru.razorpay_key_id", "rzp_test_placeholder");

    // ---- Intent extras and fragment arguments ----

    /**
     * The item a screen opens: a slug for course, e-book, event and instructor screens (also the
     * saved deep-link slug), a course id for feedback, a lecture id for quiz and assignment, a URL
     * for certificates, a heading for program detail. Screens that send an instructor's id and
     * then its slug under these names leave the slug, which the profile loads by.
     */
    public static final String ID = "id";
    public static final String SLUG = ID;
    public static final String KEY_SLUG = ID;
    public static final String EXTRA_SLUG = ID;
    public static final String INSTRUCTOR_SLUG = ID;
    public static final String KEY_EVENT_SLUG = ID;
    public static final String slugKey = ID;
    public static final String courseSlugKey = ID;
    public static final String KEY_ID = ID;
    public static final String EXTRA_ID = ID;
    public static final String EXTRA_VALUE = ID;
    public static final String INSTRUCTOR_ID = ID;
    public static final String KEY_INSTRUCTOR_ID = ID;
    public static final String EXTRA_INSTRUCTOR_ID = ID;
    public static final String KEY_COURSE_ID = ID;
    public static final String COURSE_ID_KEY = ID;
    public static final String EXTRA_COURSE_ID = ID;
    public static final String PROGRESS_ID_KEY = ID;
    public static final String CURRICULUM_ID = ID;
    public static final String PLAN_NAME_KEY = ID;

    /**
     * Where a screen was opened from or what kind of list it shows ("home", "MyCourse", a quiz's
     * course type, an event list type); also the saved deep-link target type.
     */
    public static final String TYPE = "source";
    public static final String KEY_TYPE = TYPE;
    public static final String EXTRA_TYPE = TYPE;
    public static final String FEEDBACK_TYPE = TYPE;
    public static final String KEY_EVENT_TYPE = TYPE;
    public static final String USER_TYPE = TYPE;
    public static final String KEY_SOURCE = TYPE;
    public static final String EXTRA_SOURCE = TYPE;
    public static final String COURSE_SOURCE = TYPE;
    public static final String KEY_FROM = TYPE;
    public static final String SOURCE_TYPE = TYPE;
    public static final String EXTRA_SOURCE_TYPE = TYPE;
    public static final String EXTRA_EVENT_LIST_TYPE = TYPE;
    public static final String QUIZ_TYPE_KEY = TYPE;
    public static final String COMPLETED_STATUS = TYPE;

    /** JSON payload (quiz, assignment, order), a PDF URL, a rating, or the amount to pay. */
    public static final String EXTRA_DATA = "data";
    public static final String QUIZ_DATA = EXTRA_DATA;
    public static final String QUIZ_DATA_KEY = EXTRA_DATA;
    public static final String ASSIGNMENT_DATA = EXTRA_DATA;
    public static final String EXTRA_PAYLOAD = EXTRA_DATA;
    public static final String EXTRA_FILE = EXTRA_DATA;
    public static final String EXTRA_ITEM = EXTRA_DATA;
    public static final String EXTRA_TOTAL = EXTRA_DATA;
    public static final String TOTAL_AMOUNT = EXTRA_DATA;
    public static final String KEY_TOTAL_PAYMENT = EXTRA_DATA;
    public static final String PRICE = EXTRA_DATA;

    /** Number of questions of a quiz or assignment. */
    public static final String TOTAL_MARKS = "count";
    public static final String TOTAL_QUESTIONS_KEY = TOTAL_MARKS;
    public static final String EXTRA_TOTAL_QUESTIONS = TOTAL_MARKS;

    /** The lecture is already completed, so quiz and assignment open for review. */
    public static final String COMPLETED_FLAG = "isCompleted";
    public static final String REVIEW_MODE_KEY = COMPLETED_FLAG;
    public static final String EXTRA_REVIEW_MODE = COMPLETED_FLAG;

    public static final String PLAN_ID = "planId";
    public static final String KEY_PLAN_ID = PLAN_ID;
    public static final String EXTRA_PLAN_ID = PLAN_ID;

    public static final String CURRENCY = "currency";
    public static final String KEY_CURRENCY = CURRENCY;
    public static final String EXTRA_CURRENCY = CURRENCY;

    /** Billing period of a subscription plan. */
    public static final String KEY_PERIOD = "period";
    public static final String PLAN_TYPE = KEY_PERIOD;
    public static final String DURATION = KEY_PERIOD;

    /** Subscription amount in the currency's smallest unit. */
    public static final String AMOUNT = "amount";
    public static final String KEY_AMOUNT = AMOUNT;

    public static final String CART_DATA = "cartItems";
    public static final String EXTRA_CART_ITEMS = CART_DATA;

    public static final String KEY_IS_SUB_COURSE = "isSubscription";
    public static final String EXTRA_IS_SUBSCRIPTION = KEY_IS_SUB_COURSE;

    public static final String KEY_SUBSCRIPTION_TYPE = "subscriptionType";
    public static final String EXTRA_SUBSCRIPTION_TYPE = KEY_SUBSCRIPTION_TYPE;
    public static final String PROGRAM_TYPE = KEY_SUBSCRIPTION_TYPE;

    public static final String EXTRA_PROGRAM_ID = "programId";
    public static final String PLAN_ID_KEY = EXTRA_PROGRAM_ID;

    public static final String EXTRA_FLAG = "isYearly";
    public static final String IS_YEARLY_KEY = EXTRA_FLAG;

    public static final String KEY_COURSE_TYPE = "courseType";
    public static final String COURSE_TYPE_KEY = KEY_COURSE_TYPE;
    public static final String KEY_AUDIO_PATH = "audioPath";
    public static final String KEY_FILE_NAME = "fileName";
    public static final String EXTRA_RETURN_RESULT = "returnResult";
    public static final String EXTRA_IS_INVOICE = "isInvoice";
    public static final String EXTRA_FROM_MY_EBOOK = "fromMyEbook";

    /** Extra names used by the lecture list when it opens quiz, assignment and PDF screens. */
    public static final class ApiKeys {
        private ApiKeys() {
        }

        public static final String PARENT_ID = QUIZ_TYPE_KEY;
        public static final String COURSE_ID = QUIZ_TYPE_KEY;
        public static final String LECTURE_ID = PROGRESS_ID_KEY;
        public static final String SLUG = EXTRA_SLUG;
        public static final String DATA = QUIZ_DATA_KEY;
        public static final String COUNT = TOTAL_QUESTIONS_KEY;
        public static final String TOTAL_COUNT = TOTAL_QUESTIONS_KEY;
        public static final String COMPLETED = REVIEW_MODE_KEY;
        public static final String IS_COMPLETED = REVIEW_MODE_KEY;
        public static final String CURRENCY_INR = "INR";
    }

    // ---- Preferences ----

    public static final String PREF_KEY_LOGIN = "isLoggedIn";
    public static final String KEY_LOGGED_IN = PREF_KEY_LOGIN;
    public static final String LOGGED_IN_KEY = PREF_KEY_LOGIN;
    public static final String IS_LOGGED_IN = PREF_KEY_LOGIN;
    public static final String IS_LOGIN = PREF_KEY_LOGIN;
    public static final String PREF_LOGGED_IN = PREF_KEY_LOGIN;
    public static final String PREF_IS_LOGGED_IN = PREF_KEY_LOGIN;

    /** Set once the first-run slides were shown; set again after every preference wipe. */
    public static final String PREF_KEY_FIRST_RUN = "firstRun";
    public static final String KEY_FIRST_LAUNCH = PREF_KEY_FIRST_RUN;
    public static final String FIRST_TIME = PREF_KEY_FIRST_RUN;
    public static final String FLAG_KEY = PREF_KEY_FIRST_RUN;

    /** Where the user stands after login: interest areas still to pick, or a member of the app. */
    public static final String PREF_KEY_ROLE = "role";
    public static final String ROLE_KEY = PREF_KEY_ROLE;
    public static final String KEY_NEXT_SCREEN = PREF_KEY_ROLE;
    public static final String PREF_SELECTION_KEY = PREF_KEY_ROLE;
    public static final String PREF_KEY = PREF_KEY_ROLE;
    public static final String LOGIN_STATUS_KEY = PREF_KEY_ROLE;
    public static final String ROLE_MEMBER = "member";
    public static final String MAIN_ROLE_VALUE = ROLE_MEMBER;
    public static final String SCREEN_MAIN = ROLE_MEMBER;
    public static final String PREF_SELECTION_SKIPPED = ROLE_MEMBER;
    public static final String PREF_VALUE = ROLE_MEMBER;
    public static final String LOGIN_STATUS_VALUE = ROLE_MEMBER;
    public static final String SCREEN_PREF_SELECTION = "preferences";
    public static final String PREF_SELECTION_ROLE_VALUE = SCREEN_PREF_SELECTION;

    /** Cart size, stored as a string. */
    public static final String CART_COUNT = "cartCount";
    public static final String KEY_CART_COUNT = CART_COUNT;

    /** In the deep-link store: a redirect is saved for after login. */
    public static final String IS_REDIRECT = "isRedirect";
    public static final String KEY_OPENED_FROM_LINK = IS_REDIRECT;
    public static final String FROM_DEEP_LINK = IS_REDIRECT;
    public static final String PREF_FROM_DEEP_LINK = IS_REDIRECT;

    // ---- Values that the code and the server compare ----

    /** A regular (not subscription) course, as source of a quiz, assignment or player. */
    public static final String COURSE_LABEL = "course";
    public static final String CURRICULUM_MODE = COURSE_LABEL;
    public static final String COURSE_QUIZ_TYPE = COURSE_LABEL;
    public static final String SOURCE_COURSE = COURSE_LABEL;
    public static final String TYPE_COURSE = COURSE_LABEL;
    public static final String COURSE_TYPE_COURSE = COURSE_LABEL;

    /** The curriculum was opened from the course detail screen. */
    public static final String SOURCE_CURRICULUM = "courseDetail";
    public static final String FROM_COURSE_DETAIL = SOURCE_CURRICULUM;

    /** A course opened from a subscription program: access is included, nothing to buy. */
    public static final String SOURCE_PROGRAM = "program";
    public static final String VALUE_FULL_ACCESS = SOURCE_PROGRAM;

    public static final String TYPE_RENEW = "renew";
    public static final String RENEW_SOURCE = TYPE_RENEW;

    /** The list of all events (as opposed to "MyEvent", the user's own). */
    public static final String ALL_EVENTS = "Events";
    public static final String TYPE_EVENT = ALL_EVENTS;
    public static final String TYPE_EXPLORE = ALL_EVENTS;
    public static final String EVENT_FILTER_MODE = ALL_EVENTS;

    public static final String TYPE_EBOOK = "eBook";

    /** Purchase status of a finished course. */
    public static final String STATUS_COMPLETED = "completed";
    /** Status of a course being learned: once all of it is done, the curriculum marks it completed. */
    public static final String PURCHASE_STATUS = "in-progress";

    /** Subscription status and type as the server reports them (a trial is enrolled as "free"). */
    public static final String statusCancelled = "cancelled";
    public static final String typeFreeTrial = "free";

    /** Question type that allows several answers. */
    public static final String MULTIPLE_CHOICE_TYPE = "multiple";
    public static final String MULTI_ANSWER_TYPE = MULTIPLE_CHOICE_TYPE;

    public static final String COURSE_TYPE_LOCKED = "locked";
    public static final String COURSE_TYPE_OPEN = "open";

    public static final String LOCAL_CURRENCY_CODE = ApiKeys.CURRENCY_INR;
    public static final String CURRENCY_CODE_LOCAL = ApiKeys.CURRENCY_INR;

    public static final boolean TRUE_VALUE = true;

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    // ---- Shared state ----

    /** Screen size in pixels, measured by the splash screen. */
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;

    public static final ArrayList<CategoryData> categoryList = new ArrayList<>();
    public static final ArrayList<EbookData> ebookList = new ArrayList<>();
    public static final ArrayList<Notifications> notificationList = new ArrayList<>();
    public static final ArrayList<StoreCourseData> wishListItems = new ArrayList<>();
    public static final ArrayList<ProgramCourseData> COURSE_LIST = new ArrayList<>();
    public static final ArrayList<StudentEvent> EVENT_LIST = new ArrayList<>();
    public static final ArrayList<Object> subCategoryList = new ArrayList<>();
    public static final ArrayList<Object> selectedCategories = new ArrayList<>();
    public static final ArrayList<Object> SELECTED_CATEGORIES = selectedCategories;
    public static final ArrayList<Object> preferenceList = new ArrayList<>();
    public static final ArrayList<Object> selectedPreferences = new ArrayList<>();
    public static final ArrayList<Object> cartItems = new ArrayList<>();
    public static final ArrayList<Object> CACHED_LIST_1 = new ArrayList<>();
    public static final ArrayList<Object> CACHED_LIST_2 = new ArrayList<>();
    public static final ArrayList<Object> CACHED_LIST_3 = new ArrayList<>();
    public static final ArrayList<Object> CACHED_LIST_4 = new ArrayList<>();
    public static final ArrayList<Object> CACHED_LIST_5 = new ArrayList<>();
    public static final ArrayList<Object> CACHED_LIST_6 = new ArrayList<>();
    public static final ArrayList<Object> cacheA = new ArrayList<>();
    public static final ArrayList<Object> cacheB = new ArrayList<>();
    public static final ArrayList<Object> cacheC = new ArrayList<>();
    public static final ArrayList<Object> cacheD = new ArrayList<>();
    public static final ArrayList<Object> cacheG = new ArrayList<>();
    public static final ArrayList<Object> cacheH = new ArrayList<>();

    // ---- UI helper ----

    private static final String LOG_TAG = "GuniGuru";
    private static ProgressDialog progressDialog;

    /** Shows the one "please wait" dialog, replacing one still showing. */
    public static void showProgress(final Context context) {
        if (context == null) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                ProgressDialog dialog = new ProgressDialog(context);
                dialog.setMessage(context.getString(R.string.please_wait));
                dialog.setCancelable(false);
                progressDialog = dialog;
                dialog.show();
            }
        });
    }

    public static void hideProgress() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        });
    }

    public static boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public static void showToast(final Context context, final String message) {
        showText(context, message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(final Context context, final String message) {
        showText(context, message, Toast.LENGTH_LONG);
    }

    /** A dialog with the message and an OK button. */
    public static void showAlert(final Context context, final String message) {
        if (context == null) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }

    /** Shows a server error: the "message" (or "error") of a JSON error body, else the text itself. */
    public static void showError(Context context, String error) {
        showMessage(context, errorMessage(error));
    }

    /** Like showError, in a dialog. */
    public static void showErrorAlert(Context context, String error) {
        showAlert(context, errorMessage(error));
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Whole seconds of a player position in milliseconds. */
    public static long toSeconds(long millis) {
        return millis / 1000;
    }

    /** A length in seconds as "HH:mm:ss", or "d days HH:mm:ss" from one day on. */
    public static String formatDuration(int totalSeconds) {
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        if (hours >= 24) {
            return String.format(Locale.ENGLISH, "%d days %02d:%02d:%02d", hours / 24, hours % 24, minutes, seconds);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    public static void log(String message) {
        Log.d(LOG_TAG, String.valueOf(message));
    }

    private static void showText(final Context context, final String message, final int length) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, length).show();
            }
        });
    }

    private static String errorMessage(String error) {
        if (error == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(error);
            String message = json.optString("message");
            if (message.isEmpty()) {
                message = json.optString("error");
            }
            if (!message.isEmpty()) {
                return message;
            }
        } catch (Exception notJson) {
            // plain text
        }
        return error;
    }

    private static void dismissProgressDialog() {
        ProgressDialog dialog = progressDialog;
        progressDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException detached) {
                Log.w(LOG_TAG, "progress dialog already detached", detached);
            }
        }
    }

    private static void runOnMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
