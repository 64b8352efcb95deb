/*
 * Keeps a view pager and the action bar's tabs in step, with one fragment page per tab. The
 * constructor makes this object the pager's adapter and page-change listener. addTab records each
 * tab's fragment class and arguments in two parallel lists and adds the tab to the bar. When the
 * pager asks for a page, getItem builds the fragment from the stored class name and arguments. Tab
 * selection and page selection each drive the other.
 */
package com.valmerel.brionicthemes.apexlauncherthemes.ultimateios7apexlaunchertheme;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.ArrayList;

/**
 * One pager page per action bar tab, built from the tab's fragment class and arguments. Choosing
 * a tab moves the pager, and swiping the pager selects the tab.
 */
public class TabsAdapter extends FragmentPagerAdapter
        implements ActionBar.TabListener, ViewPager.OnPageChangeListener {
    private final SherlockFragmentActivity mActivity;
    private final ViewPager mViewPager;
    /**
     * Parallel to mArgs: index i in both lists describes the page for tab i, so entries are always
     * added in pairs, as addTab does.
     */
    private final ArrayList<Class<?>> mClasses = new ArrayList<Class<?>>();
    private final ArrayList<Bundle> mArgs = new ArrayList<Bundle>();

    public TabsAdapter(SherlockFragmentActivity activity, ViewPager pager) {
        super(activity.getSupportFragmentManager());
        mActivity = activity;
        mViewPager = pager;
        mViewPager.setAdapter(this);
        mViewPager.setOnPageChangeListener(this);
    }

    public void addTab(ActionBar.Tab tab, Class<?> clss, Bundle args) {
        mClasses.add(clss);
        mArgs.add(args);
        // Notifies the pager before the tab goes into the bar, so the new page is already counted
        // by the time the bar can select the tab and call onTabSelected.
        notifyDataSetChanged();
        tab.setTabListener(this);
        mActivity.getSupportActionBar().addTab(tab);
    }

    @Override
    public int getCount() {
        return mClasses.size();
    }

    @Override
    public Fragment getItem(int position) {
        return Fragment.instantiate(mActivity, mClasses.get(position).getName(), mArgs.get(position));
    }

    @Override
    public void onPageSelected(int position) {
        mActivity.getSupportActionBar().setSelectedNavigationItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
