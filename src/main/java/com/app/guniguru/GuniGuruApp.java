package com.app.guniguru;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.app.guniguru.APIIntegration.ApiClient;
import com.app.guniguru.APIIntegration.ApiInterface;
import com.app.guniguru.Models.user.UserData;
import com.google.gson.GsonBuilder;
import com.onesignal.OneSignal;

import g2.r_2;

import ui.PreferenceHelper;

import notification.NotificationOpenedHandler;
import notification.NotificationReceivedHandler;

import deeplink.PrefsWriter;

import r2.c;

public class GuniGuruApp extends MultiDexApplication {
  
    public static Context appContext;
    public static UserData userData = null;
    /**
     * These services stay null until onCreate assigns them.
     */
    public static ApiInterface authApiService;
    public static ApiInterface apiService;
    public static ApiInterface firstTimeApiService;


    @Override
    public final void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        getSharedPreferences("guniguru_prefs", Context.MODE_PRIVATE);
        // A missing or empty stored UserData leaves userData null.
        if(!PreferenceHelper.getStringPreference("UserData", "").equals("")){
            userData = new GsonBuilder().create().fromJson(PreferenceHelper.getStringPreference("UserData", ""), UserData.class);
        }
        // appContext must be assigned first, since it is passed here.
        apiService =
                ApiClient.getRetrofit(GuniGuruApp.appContext).b(ApiInterface.class);

        authApiService =
                ApiClient.getRetrofitInstanceBaseAuth().b(ApiInterface.class);
        firstTimeApiService = ApiClient.getRetrofitFirstTime(this).b(ApiInterface.class);

        OneSignal.g = 7;
        OneSignal.f = 1;

        // OneSignal Initialization
        OneSignal.z(this);

        OneSignal.R("YOUR_ONESIGNAL_APP_ID");

        Context context = getApplicationContext();

        // Handler for notification received callback
        NotificationReceivedHandler receivedHandler = new NotificationReceivedHandler(context);

        OneSignal.o = receivedHandler;

        if (OneSignal.p)
            OneSignal.h();

        // Handler for notification opened (tapped) callback
        NotificationOpenedHandler openedHandler = new NotificationOpenedHandler();

        OneSignal.n = openedHandler;

        // reading the static field initializes its class
        Object instance = r_2.c;
        c.a = getApplicationContext();
        p2.c.a_2 connectionConfig = new p2.c.a_2();

        j2.c holder = j2.c.a_2.a;
        // Replaces a and clears the other four fields under one lock on holder.
        synchronized (holder) {
            holder.a = new p2.c(connectionConfig);
            holder.c_3 = null;
            holder.d = null;
            holder.e = null;
            holder.f = null;
        }

        h2.b.a_2 connConfig =
                new h2.b.a_2();
        // Both fields are set to 15 * 1000 = 15000.
        connConfig.b = 15 * 1000;
        connConfig.a = 15 * 1000;

        // connectionConfig was already passed to p2.c above; its field a is set only now.
        connectionConfig.a = new h2.b.b_2(connConfig);
        PrefsWriter.deepLinkPrefs = getSharedPreferences("guniguru_deep_link", Context.MODE_PRIVATE);
        // One editor is created here and shared through PrefsWriter.
        PrefsWriter.deepLinkEditor = PrefsWriter.deepLinkPrefs.edit();
    }

    @Override
    public final void attachBaseContext(Context base) {
        // MultiDex.install needs the base context, so it follows super.attachBaseContext.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
