/*
 * Holds MyStoreFreeCourse and MyStorePaidCourse pages in a ViewPager linked to a TabLayout.
 * onCreate stores the "openTab" argument; onCreateView binds the views, adds the two titled tabs,
 * attaches an adapter that fills the shared fragments list, then opens the page the argument asks
 * for. Choosing a tab calls resetFilters on the host MainActivity, and onResume passes a resume
 * call to the first page.
 */
package com.app.guniguru.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.guniguru.Activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.Objects;

public class MyStore extends Fragment {

    @BindView(R.id.tab_layout_Discover)
    TabLayout tabLayout;
    @BindView(R.id.ViewPager_Discover)
    ViewPager viewPager;

    /**
     * Updated on each tab selection with the chosen tab's index.
     */
    public int selectedTabPosition = 0;

    /**
     * Kept across view recreation; only the first onCreateView builds it and so adds the two
     * pages.
     */
    public MyStoreTabAdapter pagerAdapter;
    public int openTabIndex = 0;
    /**
     * After the adapter is built, position 0 holds MyStoreFreeCourse and position 1 holds
     * MyStorePaidCourse, matching the tab order.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Reads tabLayout, which is null until ButterKnife.bind in onCreateView has assigned it.
     */
    public final TabLayout.Tab createTabView(String strTitle)
    {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.row_tab_myprogram, null);
        TextView textView = v.findViewById(R.id.Tab_Title);
        textView.setText(strTitle);
        return tabLayout.newTab().setCustomView(v);
    }

    public MyStore() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extra = getArguments();
        if (extra != null) {
            // A missing key yields 0, which selects no case in the switch.
            openTabIndex = extra.getInt("openTab");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        ButterKnife.bind(this, view);
        // Result unused
        getActivity();

        tabLayout.addTab(createTabView(getResources().getString(R.string.free_course)));
        tabLayout.addTab(createTabView(getResources().getString(R.string.paid_course)));
        // Lets pager swipes and setCurrentItem calls move the tab highlight as well.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        if (pagerAdapter == null) {
            pagerAdapter = new MyStoreTabAdapter(getFragmentManager());
            viewPager.setAdapter(pagerAdapter);
        }else {
            viewPager.setAdapter(pagerAdapter);
            viewPager.invalidate();
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            // Moves the pager to the tapped tab and records it; requireNonNull throws when the
            // fragment has no activity, and the cast needs MainActivity as host.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                selectedTabPosition = tab.getPosition();

               ((MainActivity) Objects.requireNonNull(getActivity())).resetFilters();

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Looks up the first page; the result is not used
        pagerAdapter.getItem(0);
        // Open the tab requested through the "openTab" argument
        switch(openTabIndex)
        {
            // openTab 1 opens page 1 and 2 opens page 0, both without animation; any other value
            // keeps the current page.
            case 1:
                viewPager.setCurrentItem(1,false);
                break;
            case 2:
                viewPager.setCurrentItem(0,false);
                break;
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Exceptions from this call, such as one from the page's onResume, are swallowed.
            pagerAdapter.getItem(0).onResume();
        }catch (Exception e){}
    }

    public final class MyStoreTabAdapter extends FragmentStatePagerAdapter {

        public MyStoreTabAdapter(FragmentManager fm) {
            super(fm);

            fragments.add(new MyStoreFreeCourse());
            fragments.add(new MyStorePaidCourse());

        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE forces every page to be recreated when the adapter reports a
            // data change.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
