// Stand-in for the meeting SDK's host activity that shows one fragment, named by class, full screen.
package com.belrozo.videobox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import us.zoom.uicommon.activity.ZMActivity;

public class SimpleActivity extends ZMActivity {
    private static final String EXTRA_FRAGMENT = "fragmentClass";
    private static final String EXTRA_ARGS = "fragmentArgs";

    private static Intent intent(Activity from, String fragmentClass, Bundle args) {
        return new Intent(from, SimpleActivity.class).putExtra(EXTRA_FRAGMENT, fragmentClass).putExtra(EXTRA_ARGS, args);
    }

    public static void show(Fragment from, String fragmentClass, Bundle args, int requestCode, boolean finishOnBack, int anim) {
        from.startActivityForResult(intent(from.requireActivity(), fragmentClass, args), requestCode);
    }

    public static void show(ZMActivity from, String fragmentClass, Bundle args, int requestCode, boolean finishOnBack,
            boolean noAnimation) {
        from.startActivityForResult(intent(from, fragmentClass, args), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.content + 1);
        setContentView(content);
        if (savedInstanceState == null) {
            Fragment f = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT));
            f.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
            getSupportFragmentManager().beginTransaction().add(content.getId(), f).commit();
        }
    }
}
