/*
 * Base activity that flips a ViewSwitcher between a list and a map of listings, with one menu item
 * to reach whichever mode is not showing. Listing updates arrive through onListingsChanged: the
 * first one marks data as ready and rebuilds the menu so the toggle items can appear, and in list
 * mode the count decides whether an empty-results view covers the list. The mode survives
 * recreation as an enum ordinal in the saved state. Subclasses provide the map fragment, forward
 * map region changes, and may supply a placeholder layout.
 */
package com.dormefen.android.apps.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.SearchCriteria;
import com.dormefen.android.apps.ui.map.LocationAware;
import com.dormefen.android.apps.ui.map.SearchRefinable;
import com.dormefen.android.apps.widget.Button;
import com.dormefen.android.apps.widget.PlaceholderLayout;
import com.google.android.gms.maps.model.VisibleRegion;

public abstract class ListMapSwitchActivity extends SlidingMenuActivity implements ListingsObserver, LocationAware, SearchRefinable {

    /**
     * Prefixed with the class name so the key cannot clash with other entries in the same state
     * bundle.
     */
    private static final String EXTRA_MODE = ListMapSwitchActivity.class.getName() + ".EXTRA_MODE";

    protected enum Mode {

        LIST_VIEW, MAP_VIEW
    }

    /**
     * toggleMode advances the switcher by one child per change instead of picking a child, so this
     * field and the shown child stay in step only if every mode change goes through toggleMode.
     */
    protected Mode mMode = Mode.LIST_VIEW;

    private boolean mDataReady;
    private boolean mIsEmpty = false;
    private ViewSwitcher mSwitcher;
    private PlaceholderLayout mPlaceholderLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_map_activity);
        mSwitcher = (ViewSwitcher) findViewById(R.id.view_switcher);
        // On restore the mode is still LIST_VIEW, so a saved MAP_VIEW ordinal makes toggleMode
        // call showNext once, and a saved LIST_VIEW is a no-op; the placeholder is only inflated
        // on a fresh start.
        if (savedInstanceState != null) {
            toggleMode(Mode.values()[savedInstanceState.getInt(EXTRA_MODE, Mode.LIST_VIEW.ordinal())]);
        } else {
            showPlaceholderView();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_list_map, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Both toggle items stay hidden until the first listings arrive; after that exactly one
        // shows, the one leading to the other mode.
        menu.findItem(R.id.menu_list).setVisible(mDataReady && mMode == Mode.MAP_VIEW);
        menu.findItem(R.id.menu_map).setVisible(mDataReady && mMode == Mode.LIST_VIEW);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_list) {
            toggleMode(Mode.LIST_VIEW);
            return true;
        } else if (item.getItemId() == R.id.menu_map) {
            // If the map cannot be shown, nothing switches and the result falls through to the
            // superclass.
            if (hasMapPrerequisites()) {
                toggleMode(Mode.MAP_VIEW);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_MODE, mMode.ordinal());
    }

    @Override
    public void onListingsChanged(int count, SearchCriteria.ListingType requestType) {
        // Only the first update rebuilds the menu, since later updates cannot change mDataReady.
        if (!mDataReady) {
            mDataReady = true;
            supportInvalidateOptionsMenu();
        }
        // A count of zero marks the results as empty; any positive count clears it.
        mIsEmpty = count == 0;

        handleListingsChanged();
    }

    @Override
    public void onLocationChanged(VisibleRegion visibleRegion) {
        // Region changes are dropped while the list is showing.
        if (mMode == Mode.MAP_VIEW) {
            notifyLocationChanged(visibleRegion);
        }
    }

    protected abstract void notifyLocationChanged(VisibleRegion visibleRegion);

    protected abstract Fragment getMapFragment();

    /**
     * Returning 0 means no placeholder; showPlaceholderView then skips inflating the stub.
     */
    protected int getPlaceHolderLayout() {
        return 0;
    }

    private void handleListingsChanged() {
        if (Mode.LIST_VIEW.equals(mMode)) {
            toggleListEmptyView();
        }
    }

    private void showPlaceholderView() {
        int stubRes = getPlaceHolderLayout();
        if (stubRes == 0) {
            return;
        }

        ViewStub stub = (ViewStub) findViewById(R.id.placeholder_stub);
        stub.setLayoutResource(stubRes);
        View view = stub.inflate();
        // A layout whose root is not a PlaceholderLayout is still inflated but not kept, so the
        // empty-view logic behaves as if no placeholder existed.
        if (view instanceof PlaceholderLayout) {
            mPlaceholderLayout = (PlaceholderLayout) view;
        }

    }

    private void toggleListEmptyView() {
        // The empty view is null until its stub is first inflated; after that it is only shown or
        // hidden.
        View emptyView = findViewById(com.eldelor.android.consumer.sg.R.id.empty_view);
        if (mIsEmpty) {
            findViewById(com.eldelor.android.consumer.sg.R.id.adView).setVisibility(View.GONE);

            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                ViewStub stub = (ViewStub) findViewById(R.id.empty_view_stub);
                stub.setLayoutResource(R.layout.empty_search_results);
                emptyView = stub.inflate();
            }

            // The search button listener is set again each time the list becomes empty.
            if ((Button) findViewById(com.eldelor.android.consumer.sg.R.id.button_search) != null) {
                findViewById(com.eldelor.android.consumer.sg.R.id.button_search).setOnClickListener(view -> refineSearch());
            }
            // Without a placeholder the empty view is raised above its siblings; otherwise the
            // placeholder is hidden with the empty view passed to it.
            if (mPlaceholderLayout == null) {
                emptyView.bringToFront();
            } else {
                mPlaceholderLayout.hide(emptyView);
            }
        } else {
            findViewById(com.eldelor.android.consumer.sg.R.id.adView).setVisibility(View.VISIBLE);

            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }

            // Passing null hides the placeholder when there are results to show.
            if (mPlaceholderLayout != null) {
                mPlaceholderLayout.hide(null);
            }

        }
    }

    protected void toggleMode(Mode mode) {
        // Returning on the same mode stops showNext from flipping the switcher to the wrong child.
        if (mMode == mode) {
            return;
        }

        mMode = mode;
        switch (mode) {
            case LIST_VIEW:
                // Going back to the list re-runs the empty check, which also shows the ad view
                // again when results exist.
                handleListingsChanged();
                break;

            case MAP_VIEW:
                findViewById(com.eldelor.android.consumer.sg.R.id.adView).setVisibility(View.GONE);
                break;
        }

        mSwitcher.showNext();

        supportInvalidateOptionsMenu();

        Fragment mapFragment = getMapFragment();
        if (mapFragment == null) {
            return;
        }

        // The map fragment adds its menu items only while the map is showing.
        mapFragment.setMenuVisibility(mMode == Mode.MAP_VIEW);
    }

}
