/*
 * Drawer activity whose own layout holds a toolbar, a TabLayout and a ViewPager. onCreate inflates
 * that layout straight into the drawer layout, installs the toolbar, styles the tabs, lets the
 * subclass fill the pager, and then links the tabs to the pager so the tabs are built from its
 * adapter.
 */
package com.dormefen.android.apps.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.dormefen.android.apps.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerSlidingMenuActivity extends SlidingMenuActivity {

	protected ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_pager_sliding_menu_activity);
		setSupportActionBar((Toolbar) findViewById(com.eldelor.android.consumer.sg.R.id.toolbar));
		TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		setupTabLayout(tabLayout);
		// The subclass must set the pager adapter here, before setupWithViewPager builds the tabs
		// from it.
		setupViewPager(viewPager);
		tabLayout.setupWithViewPager(viewPager);
	}

	protected abstract void setupViewPager(ViewPager viewPager);

	@Override
	protected boolean hasCustomLayout() {
		return true;
	}

	@Override
	public ViewGroup getContentView() {
		return (ViewGroup) findViewById(R.id.view_pager);
	}

	/**
	 * Default styling gives fixed tabs that share the full width; subclasses may override it.
	 */
	protected void setupTabLayout(TabLayout tabLayout) {
		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
	}
}
