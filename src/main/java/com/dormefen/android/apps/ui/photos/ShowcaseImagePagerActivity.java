/*
 * Displays a swipeable gallery of media items passed in the launching intent, starting at a
 * requested page. The list, start position and listing identifiers are read only when the list
 * extra is present; if no non-empty list results, the activity finishes without building the
 * pager. Each page is a ShowcaseImageFragment supplied by ShowcaseImagePagerAdapter. A gallery
 * analytics event is sent with isOpened true once the pager is set up and with false in onDestroy,
 * both only when a listing type code was given.
 */
package com.dormefen.android.apps.ui.photos;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.models.IMediaContent;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.widget.ViewPagerParallaxTransformer;

import java.util.ArrayList;

public class ShowcaseImagePagerActivity extends GuruActivity {

    /**
     * The list and position keys are plain strings, while the listing keys are prefixed with the
     * simple class name; callers must use these constants to match.
     */
    public static final String   EXTRA_IMAGE_LIST = "imageUrls";
    public static final String   EXTRA_CURRENT_POSITION = "currentPage";

    public static final String   EXTRA_LISTING_TYPE_CODE = ShowcaseImagePagerActivity.class.getSimpleName() + ".EXTRA_TYPE_CODE";
    public static final String   EXTRA_LISTING_ID = ShowcaseImagePagerActivity.class.getSimpleName() + ".EXTRA_ID";

    private String typeCode;

    private String listingId;

    private ArrayList<IMediaContent> mMediaContents;

    private int mCurrentPage;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_pager_activity);

        setSupportActionBar((Toolbar) findViewById(com.eldelor.android.consumer.sg.R.id.toolbar));
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Without the list key, every other extra is ignored too, so typeCode stays null and
            // no analytics events are sent.
            if (b.containsKey(EXTRA_IMAGE_LIST)) {
                mMediaContents =
                        b.getParcelableArrayList(EXTRA_IMAGE_LIST);
                mCurrentPage = b.getInt(EXTRA_CURRENT_POSITION, 0);
                typeCode = b.getString(EXTRA_LISTING_TYPE_CODE);
                listingId = b.getString(EXTRA_LISTING_ID);
            }
        }

        // A null or empty list finishes the activity, and the open event is not sent.
        if (mMediaContents != null && mMediaContents.size() > 0) {
            ViewPager mPager = findViewById(R.id.pager);
            mPager.setAdapter(new ShowcaseImagePagerAdapter(this, mMediaContents));
            // Moves to the requested start page with a smooth scroll; the value defaults to 0 when
            // the extra is absent.
            mPager.setCurrentItem(mCurrentPage, true);
            mPager.setPageTransformer(false, new ViewPagerParallaxTransformer());
            // Removes any page change listeners, so page swipes send no events from here.
            mPager.clearOnPageChangeListeners();

            sendGalleryEvent(true);

        } else {
            finish();
        }
    }

    /**
     * Every menu selection, including the home/up arrow, closes the gallery.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override public ViewGroup getContentView() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The close event mirrors the open event and uses the same type-code check.
        sendGalleryEvent(false);
    }

    private void sendGalleryEvent(boolean isOpened) {
        // A null or empty typeCode suppresses the event; listingId is passed as read and may be
        // null.
        if (typeCode != null && !typeCode.isEmpty()) {
            new AnalyticsEventBuilder(remoteConfigUtil).sendGalleryEvent(this, listingId, typeCode, isOpened);
        }
    }
}
