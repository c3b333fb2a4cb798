/*
 * Base for map screens that adds a location menu item, shown until location permission is held.
 * Selecting the item either turns on the map's my-location display at once or first asks for
 * coarse and fine location. After the request returns, the same display is turned on and the menu
 * is rebuilt. The menu starts visible or hidden according to a fragment argument. Subclasses must
 * set mMap before the item can be used.
 */
package com.dormefen.android.apps.ui.map;

import android.Manifest;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.ui.fragment.BaseFragment;

public class BaseMapFragment extends BaseFragment {
    
    /**
     * Prefixed with the class name so the key cannot clash with other argument keys.
     */
    public static final String EXTRA_INITIAL_MENU_VISIBILITY = BaseMapFragment.class.getName() + ".EXTRA_INITIAL_MENU_VISIBILITY";
    
    /**
     * Read by the menu handler and the permission callback without a null check.
     */
    protected IMapView mMap;

    /**
     * Registered in a field initializer because registration has to happen before the fragment is
     * created.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> {
                mMap.toggleMyLocation(getActivity(), true);
                // Rebuilding the menu runs onPrepareOptionsMenu again, which hides the item once
                // permission is held.
                getBaseActivity().supportInvalidateOptionsMenu();
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Visible when there are no arguments or the key is absent, hidden only when it is
        // explicitly false.
        setMenuVisibility(getArguments() == null || getArguments().getBoolean(EXTRA_INITIAL_MENU_VISIBILITY, true));
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getActivity() != null) {
            inflater.inflate(R.menu.menu_location, menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    	if (getActivity() != null) {
	        MenuItem menuLocation = menu.findItem(R.id.menu_location);
	        // The item is shown only while location permission is missing.
	        menuLocation.setVisible(!GoogleMapWrapper.hasLocationPermissions(getActivity()));
    	}
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_location) {
            if (GoogleMapWrapper.hasLocationPermissions(requireActivity())) {
                mMap.toggleMyLocation(getActivity(), true);
                getBaseActivity().supportInvalidateOptionsMenu();
            } else {
                // Both permissions are asked for in one prompt, and the result arrives in the
                // callback above.
                requestPermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
            }

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
