/*
 * Builds the IPL tab by inflating its layout, filling a pager with four child pages through
 * HomeFragment.ViewPagerAdapter and tying the tab strip to that pager. The pager is kept in a
 * static field so that code outside the fragment can switch pages by index.
 */
package com.ixrora.cricketscore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixrora.cricketscore.fragments.HomeFragment;
import com.ixrora.cricketscore.fragments.ipl.PointsTableFragment;
import com.ixrora.cricketscore.fragments.ipl.ScheduleFragment;
import com.ixrora.cricketscore.fragments.ipl.TeamFragment;
import com.ixrora.cricketscore.fragments.ipl.WinnerFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * The IPL 2021 tab. Page positions are fixed, because the home shortcuts select them by index:
 * 0 points table, 1 time table, 2 team, 3 winner.
 */
public class IplHomeFragment extends Fragment {

    /**
     * Reassigned on every onCreateView, so it points at the newest view's pager and is null until
     * the first view is made.
     */
    public static ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ipl_home, container, false);
        viewPager = view.findViewById(R.id.iplViewpager);
        // Uses the child fragment manager because these pages live inside this fragment, not
        // directly in the activity.
        HomeFragment.ViewPagerAdapter adapter = new HomeFragment.ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(new PointsTableFragment(), "POINTS TABLE");
        adapter.addFrag(new ScheduleFragment(), "TIME TABLE");
        adapter.addFrag(new TeamFragment(), "TEAMS");
        adapter.addFrag(new WinnerFragment(), "WINNERS");
        viewPager.setAdapter(adapter);
        ((TabLayout) view.findViewById(R.id.iplTabLayout)).setupWithViewPager(viewPager);
        return view;
    }
}
