/*
 * Application class that sets up shared static state when the process starts. It restores a saved
 * user from preferences and builds three ApiInterface services from different ApiClient factories.
 * It then configures OneSignal logging and notification handlers, sets FileDownloader timeouts,
 * and gives deep-link preferences to PrefsWriter. Other code reads these static fields, and they
 * are assigned only in onCreate. attachBaseContext installs MultiDex before onCreate runs.
 */
package com.app.guniguru;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.app.guniguru.APIIntegration.ApiClient;
import com.app.guniguru.APIIntegration.ApiInterface;
import com.app.guniguru.Models.user.UserData;
import com.google.gson.GsonBuilder;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.onesignal.OneSignal;

import ui.PreferenceHelper;

import notification.NotificationOpenedHandler;
import notification.NotificationReceivedHandler;

import deeplink.PrefsWriter;

public class GuniGuruApp extends MultiDexApplication {
  
    public static Context appContext;
    /**
     * Stays null unless onCreate finds a non-empty saved UserData string.
     */
    public static UserData userData = null;
    public static ApiInterface authApiService;
    public static ApiInterface apiService;
    public static ApiInterface firstTimeApiService;


    @Override
    public final void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        getSharedPreferences("guniguru_prefs", Context.MODE_PRIVATE);
        // A missing entry reads as the default "", so userData stays null; otherwise Gson parses
        // the stored JSON into UserData.
        if(!PreferenceHelper.getStringPreference("UserData", "").equals("")){
            userData = new GsonBuilder().create().fromJson(PreferenceHelper.getStringPreference("UserData", ""), UserData.class);
        }
        apiService =
                ApiClient.getRetrofit(GuniGuruApp.appContext).create(ApiInterface.class);

        authApiService =
                ApiClient.getRetrofitInstanceBaseAuth().create(ApiInterface.class);
        firstTimeApiService = ApiClient.getRetrofitFirstTime(this).create(ApiInterface.class);

        OneSignal.logLevel = 7;
        OneSignal.visualLogLevel = 1;

        // OneSignal Initialization
        OneSignal.initWithContext(this);

        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        Context context = getApplicationContext();

        // Handler for notification received callback
        NotificationReceivedHandler receivedHandler = new NotificationReceivedHandler(context);

        OneSignal.willShowHandler = receivedHandler;

        // Handler for notification opened (tapped) callback
        NotificationOpenedHandler openedHandler = new NotificationOpenedHandler();

        OneSignal.openedHandler = openedHandler;

        // Both connect and read timeouts are 15 * 1000 = 15000 milliseconds, that is 15 seconds
        // each.
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15 * 1000)
                        .readTimeout(15 * 1000)))
                .commit();
        // One editor is created here and kept on PrefsWriter next to the preferences it writes to.
        PrefsWriter.deepLinkPrefs = getSharedPreferences("guniguru_deep_link", Context.MODE_PRIVATE);
        PrefsWriter.deepLinkEditor = PrefsWriter.deepLinkPrefs.edit();
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so that classes in secondary dex files can
        // load.
        MultiDex.install(this);
    }

}
