/*
 * Hosts the nearby map screen. start packs a listing's coordinates, the listing itself and a
 * commute id into an Intent, and onCreate copies them into fragment arguments for
 * NearbyMapFragment. Without the coordinate extra, the activity closes at once.
 */
package com.dormefen.android.apps.ui.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.ui.SlidingMenuActivity;
import com.obrolio.android.core.entity.Listing;

public class NearbyMapActivity extends SlidingMenuActivity {

    /**
     * Keys are prefixed with the class name. They are distinct from the fragment's own argument
     * keys, so onCreate copies each value across explicitly.
     */
    public static final String EXTRA_LISTING = NearbyMapActivity.class.getName() + ".EXTRA_LISTING";
    public static final String EXTRA_INFO = NearbyMapActivity.class.getName() + ".EXTRA_INFO";
    public static final String EXTRA_COMMUTE_ID = NearbyMapActivity.class.getName() + ".EXTRA_COMMUTE_ID";

    @Override
    protected boolean isDrawerIndicatorEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.map_and_nearby);

        // A missing extra and a null value both end the activity, because the fragment throws when
        // its coordinate argument is null.
        if (!getIntent().hasExtra(EXTRA_INFO)) {
            finish();
            return;
        }

        NearbyMapFragment.NearbyMapInfo info = getIntent().getParcelableExtra(EXTRA_INFO);
        if (info == null) {
            finish();
            return;
        }

        // On recreation the fragment manager restores the existing fragment, so a new one is
        // opened only on first creation.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putParcelable(NearbyMapFragment.EXTRA_INFO, info);
            args.putParcelable(NearbyMapFragment.EXTRA_LISTING, getIntent().getParcelableExtra(EXTRA_LISTING));
            args.putString(NearbyMapFragment.EXTRA_COMMUTE_ID, getIntent().getStringExtra(EXTRA_COMMUTE_ID));
            openFragment(NearbyMapFragment.class, args);
        }
    }

    public static void start(final Context context, Listing listing, String commuteId) {
        Intent starter = new Intent(context, NearbyMapActivity.class);
        // listing is dereferenced here and must not be null. commuteId may be null and then
        // reaches the fragment as null.
        starter.putExtra(EXTRA_INFO, new NearbyMapFragment.NearbyMapInfo(listing.getLatitude(), listing.getLongitude()));
        starter.putExtra(EXTRA_LISTING, listing);
        starter.putExtra(EXTRA_COMMUTE_ID, commuteId);
        context.startActivity(starter);
    }

}
