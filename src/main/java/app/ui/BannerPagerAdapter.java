/*
 * Feeds a pager with one banner page per drawable resource id and gives each page a tap action
 * chosen by its position. Page 0 and page 1 post runnables that tap bottom-menu entries 3 and 2.
 * Any later page passes null to MainActivity's setSelectedMenu and swaps in the events fragment
 * with the "MyEvent" type, adding the change to the back stack. The context must be an
 * AppCompatActivity for that last branch, because it is cast to reach the fragment manager.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.app.guniguru.Activity.MainActivity;
import com.app.guniguru.Fragment.FragmentMyEvents;
import com.pdv.guniguru.R;
import ui.AppConstants;

public final class BannerPagerAdapter extends PagerAdapter {
    public final Context context;
    public final int[] imageResIds;
    public final LayoutInflater inflater;

    public BannerPagerAdapter(Activity activity, int[] imageIds) {
        imageResIds = imageIds;
        inflater = LayoutInflater.from(activity);
        context = activity;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page view that instantiateItem added and returned, which is why the
        // cast to View holds.
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // One page per resource id; an empty array gives an empty pager.
        return imageResIds.length;
    }

    @Override
    public final @NonNull
    Object instantiateItem(@NonNull ViewGroup view, int position) {
        View page = inflater.inflate(R.layout.slide_banner, view, false);
        ImageView banner = page.findViewById(R.id.slide_banner_img);

        int header_image = imageResIds[position];
        banner.setImageDrawable(context.getDrawable(header_image));

        // PagerAdapter expects instantiateItem to attach the page to the container itself and to
        // return a key for it.
        view.addView(page);

        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (position == 0) {
                    // The simulated menu tap is posted on a Handler for the current thread's
                    // looper with a 2 ms delay rather than run inline inside this click.
                    Handler handler = new Handler();
                    handler.postDelayed(new BannerFirstItemClickRunnable(), 2);
                } else if (position == 1) {
                    Handler handler1 = new Handler();
                    handler1.postDelayed(new BannerSecondItemClickRunnable(), 2);
                } else {
                    MainActivity.Companion.setSelectedMenu(null);
                    Fragment myEventFragment = new FragmentMyEvents();
                    Bundle bundleMyEvent = new Bundle();
                    bundleMyEvent.putString(AppConstants.KEY_EVENT_TYPE, "MyEvent");
                    myEventFragment.setArguments(bundleMyEvent);
                    ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, myEventFragment).addToBackStack(null).commit();
                }
            }
        });
        return page;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key is its own view, so a view matches only the object returned for it.
        return view.equals(object);
    }
}
