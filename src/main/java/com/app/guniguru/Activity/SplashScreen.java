/*
 * Entry screen that decides where a launch goes, based on stored preferences. On a first launch it
 * records that the app has run and shows an image slider with a dots indicator. On later launches
 * it moves to the main or login screen, depending on whether a login preference exists and whether
 * it is true. Click handlers bound by ButterKnife cover skipping the slides, choosing new or
 * existing user, and opening the store listing. The slide adapter inflates one page per drawable
 * in slideImages.
 */
package com.app.guniguru.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.guniguru.Models.ForceUpdateData;
import com.google.gson.reflect.TypeToken;
import com.pdv.guniguru.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import ui.AppConstants;
import ui.PreferenceHelper;

public class SplashScreen extends BaseActivity {
    /**
     * Holds this activity, for use as the Intent context in the click handlers.
     */
    public SplashScreen activity;

    @BindView(R.id.btn_next)
    AppCompatTextView btn_next;
    @BindView(R.id.layout_main)
    RelativeLayout layout_main;
    @BindView(R.id.layout_force_update)
    ConstraintLayout layout_force_update;
    @BindView(R.id.txt_skip)
    AppCompatTextView txt_skip;

    @BindView(R.id.dots_indicator)
    SpringDotsIndicator springDotsIndicator;

    /**
     * One slider page is shown for each entry, so the adapter's count is this array's length,
     * which is three.
     */
    public final int[] slideImages = {
            R.drawable.new_splash_one,
            R.drawable.new_splash_two,
            R.drawable.new_splash_three
    };
    /**
     * Set only in the first-run branch of onCreate or lazily in onClickSkip, so it can be null on
     * other paths.
     */
    public ViewPager viewPager;
    @BindView(R.id.tv_your_ver)
    AppCompatTextView tv_your_ver;

    @BindView(R.id.tv_new_ver)
    AppCompatTextView tv_new_ver;
    @BindView(R.id.text_first_user)
    AppCompatTextView text_first_user;
    @BindView(R.id.txt_update)
    AppCompatTextView txt_update;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and keeps this window's content off displays that are not
        // secure.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        activity = this;

        // The screen size is measured only while the shared constants are still unset (zero or
        // below), so later launches in the same process reuse the values.
        if (AppConstants.SCREEN_HEIGHT <= 0 || AppConstants.SCREEN_WIDTH <= 0) {
            //Get the width and height of the window.
            DisplayMetrics dispMetric = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(dispMetric);
            AppConstants.SCREEN_HEIGHT = dispMetric.heightPixels;
            AppConstants.SCREEN_WIDTH = dispMetric.widthPixels;

        }

        try {
            // Logs a Base64 SHA digest of each signing certificate. If the algorithm is missing,
            // that is ignored and the loop is skipped.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName().toString(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("KeyHash error:", e.toString());
        } catch (NoSuchAlgorithmException ignored) {

        }

        ConstraintLayout constraintLayout = findViewById(R.id.clMain);
        RelativeLayout layoutToast = findViewById(R.id.toast_container);
        TextView msgTextView = findViewById(R.id.tvMessageName);

        // Routing for a later launch: a true login preference goes to MainActivity, and a missing
        // one goes to LoginScreen. If the preference exists but is false, neither branch starts an
        // activity, and the splash stays open with the slider hidden.
        if (PreferenceHelper.getBooleanPreference(AppConstants.PREF_KEY_FIRST_RUN, false)) {

            if (PreferenceHelper.hasPreference(AppConstants.PREF_KEY_LOGIN)) {
                if (PreferenceHelper.getBooleanPreference(AppConstants.PREF_KEY_LOGIN, true)) {
                    startActivity(new Intent(activity, MainActivity.class));
                    finish();
                }
            } else {
                startActivity(new Intent(SplashScreen.this, LoginScreen.class));
                finish();

            }

        } else {
            // The flag is set before the slides are shown, so even if this launch is abandoned,
            // the next launch takes the routing branch.
            PreferenceHelper.putTrue(AppConstants.PREF_KEY_FIRST_RUN);

            viewPager = findViewById(R.id.viewPagerMain);
            SplashPagerAdapter nationPagerAdapter = new SplashPagerAdapter(this, slideImages);
            viewPager.setAdapter(nationPagerAdapter);

            viewPager.setOnPageChangeListener(new SplashPageChangeListener(this));

            springDotsIndicator.setViewPager(viewPager);

            viewPager.setVisibility(View.VISIBLE);
            springDotsIndicator.setVisibility(View.VISIBLE);

            // The next button's behaviour comes from SplashClickListener, which is given this
            // activity.
            btn_next.setOnClickListener(new SplashClickListener(this));

        }

    }

    /**
     * Pages are inflated on demand. instantiateItem adds each page to the container and returns
     * that same view as the page's key. isViewFromObject then matches by identity and destroyItem
     * removes it. The casts to LinearLayout require the slider item layout's root to be a
     * LinearLayout.
     */
    public final class SplashPagerAdapter extends PagerAdapter {
        public final int[] imageIds;
        public final LayoutInflater inflater;

        public SplashPagerAdapter(Context ctx, int[] imageIds) {
            this.imageIds = imageIds;
            this.inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return this.imageIds.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = this.inflater.inflate(R.layout.splash_screen_slider_item, container, false);

            ImageView imageView = view.findViewById(R.id.imageViewMain);

            imageView.setImageResource(this.imageIds[position]);

            Objects.requireNonNull(container);
            container.addView(view);

            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == (LinearLayout) object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * A member role or a true login preference both go to MainActivity. Otherwise the slider is
     * shown, and it is created here first when onCreate took the routing branch and left viewPager
     * null.
     */
    @OnClick (R.id.txt_skip)
    public void onClickSkip(){
        if (PreferenceHelper.getStringPreference(AppConstants.PREF_KEY_ROLE, "").equals(AppConstants.ROLE_MEMBER)) {
            startActivity(new Intent(activity, MainActivity.class));
            finish();

        } else if (PreferenceHelper.hasPreference(AppConstants.PREF_KEY_LOGIN)
                && PreferenceHelper.getBooleanPreference(AppConstants.PREF_KEY_LOGIN, true)) {
            startActivity(new Intent(activity, MainActivity.class));
            finish();

        } else {
            if (viewPager == null) {
                viewPager = findViewById(R.id.viewPagerMain);
                viewPager.setAdapter(new SplashPagerAdapter(this, slideImages));
                springDotsIndicator.setViewPager(viewPager);
            }
            viewPager.setVisibility(View.VISIBLE);
            springDotsIndicator.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.txt_update)
    public void onClickUpdate() {
        // The market: URI opens an installed store app. If no activity handles it,
        // ActivityNotFoundException triggers the same request as a web URL.
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Repeats onCreate's login routing, except that the splash is not finished when going to
     * LoginScreen, so Back returns here.
     */
    @OnClick(R.id.no)
    public void firstTimeUserNo() {
        if (PreferenceHelper.hasPreference(AppConstants.PREF_KEY_LOGIN)) {
            if (PreferenceHelper.getBooleanPreference(AppConstants.PREF_KEY_LOGIN, true)) {
                startActivity(new Intent(activity, MainActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(SplashScreen.this, LoginScreen.class));
        }

    }

    /**
     * Starts SignUp without finishing the splash, so Back comes back to this screen.
     */
    @OnClick(R.id.yes)
    public void firstTimeUserYes() {
        startActivity(new Intent(SplashScreen.this, SignUp.class));
    }

    /**
     * A concrete subclass lets Gson read the full type ForceUpdateData from the class's generic
     * superclass at runtime.
     */
    static class ForceUpdateDataType extends TypeToken<ForceUpdateData>
    {
    }

}
