/*
 * Base activity that wraps screens in a DrawerLayout with a navigation drawer and a toggle. Unless
 * hasCustomLayout is true, onCreate adds a toolbar layout as the drawer layout's first child and
 * uses it as the action bar, and later setContentView calls place the subclass layout inside
 * content_frame. With a custom layout, the subclass layout goes straight into the drawer layout,
 * and getContentView must be overridden. hasCustomLayout is read during onCreate and
 * setContentView, so an override must return a constant.
 */
package com.dormefen.android.apps.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.widget.DrawerFragment;

public abstract class SlidingMenuActivity extends GuruActivity {

    /**
     * Delay before launching from an open drawer, giving the drawer time to close first.
     */
    private static final long DRAWER_SLIDE_DURATION_MS = 250;

    protected View mDrawer;
    protected DrawerLayout mDrawerLayout;
    protected ActionBarDrawerToggle mDrawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This class's setContentView is final and redirects into content_frame, which does not
        // exist yet, so the base layout is set through the superclass.
        super.setContentView(R.layout.drawer_activity_layout);
        mDrawer = findViewById(R.id.drawer);
        mDrawerLayout = (DrawerLayout) findViewById(com.eldelor.android.consumer.sg.R.id.drawer_layout);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, 0, 0);

        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // The drawer fragment is found only if it has already been added under its class-name tag;
        // when present, it receives drawer open and close events too.
        DrawerFragment drawer = (DrawerFragment) getSupportFragmentManager().findFragmentByTag(DrawerFragment.class.getName());
        if (drawer != null) {
            mDrawerLayout.addDrawerListener(drawer);
        }

        if (!hasCustomLayout()) {
            LayoutInflater inflater = getLayoutInflater();
            // The toolbar layout is inflated without attaching and then inserted at index 0, which
            // makes it the main content child ahead of the drawer.
            mDrawerLayout.addView(inflater.inflate(R.layout.toolbar_activity_layout, mDrawerLayout, false), 0);
            setSupportActionBar((Toolbar) findViewById(com.eldelor.android.consumer.sg.R.id.toolbar));
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState runs after the state is restored, so the indicator matches whether the drawer
        // is open; the content view's description matches the home or up role.
        if (isDrawerIndicatorEnabled()) {
            mDrawerToggle.syncState();
            getContentView().setContentDescription(getString(R.string.action_bar_home_description));
        } else {
            getContentView().setContentDescription(getString(R.string.action_bar_up_description));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With the indicator disabled the toggle never gets the item, so home acts as a normal up
        // action.
        if (!isDrawerIndicatorEnabled()) {
            return super.onOptionsItemSelected(item);
        }
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A fragment back stack is popped first, then an open drawer is closed, and only then does
        // the activity handle back.
        if(getSupportFragmentManager().getBackStackEntryCount() > 0)
        {
            super.onBackPressed();
        } else if(mDrawerLayout.isDrawerOpen(mDrawer)) {
            mDrawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // Every toolbar installed here gets the home, up and title options, and the activity's
        // manifest label as its title.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
        setToolbarTitle();
    }

    @Override
    public void startActivityWithNoTransition(final Intent activityIntent) {
        // Launching is delayed while the drawer closes, so the closing slide stays visible.
        if (mDrawerLayout.isDrawerOpen(mDrawer)) {
            mDrawerLayout.closeDrawers();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SlidingMenuActivity.super.startActivityWithNoTransition(activityIntent);
                }
            }, DRAWER_SLIDE_DURATION_MS);
        } else {
            super.startActivityWithNoTransition(activityIntent);
        }
    }

    @Override
    public final void setContentView(int layoutResID) {
        if (!hasCustomLayout()) {
            ViewGroup target = getContentView();
            LayoutInflater inflater = getLayoutInflater();
            // Inflating with a null parent drops the layout parameters of the subclass layout's
            // root before it is added to the container.
            View subclassView = inflater.inflate(layoutResID, null);
            target.addView(subclassView);
        } else {
            LayoutInflater inflater = getLayoutInflater();
            mDrawerLayout.addView(inflater.inflate(layoutResID, mDrawerLayout, false), 0);
        }
    }

    @Override
    public ViewGroup getContentView() {
        if (hasCustomLayout()) {
            throw new IllegalStateException("Subclass should override getContentView()");
        }
        return (ViewGroup) findViewById(com.eldelor.android.consumer.sg.R.id.content_frame);
    }

    /**
     * Returns the value for whether the activity provides its own xml main layout one which
     * inflated inside DrawerLayout. Subclasses override this to enable the boolean right away
     * as the return value is needed pretty early in the lifecycle.
     */
    protected boolean hasCustomLayout() {
        return false;
    }

    protected boolean isDrawerIndicatorEnabled() {
        return true;
    }

    private void setToolbarTitle() {
        try {
            // A missing component or a label of 0 makes the lookup throw, which leaves the title
            // unchanged.
            int label = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).labelRes;
            setTitle(getString(label));
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException ignored) {
        }
    }

}
