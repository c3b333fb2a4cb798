/*
 * Base activity for detail screens that are launched with a details id extra. The newIntent
 * helpers build that launch intent, optionally with an origin. onCreate finishes at once when the
 * id is missing or empty, and otherwise inflates the shared details layout.
 */
package com.dormefen.android.apps.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dormefen.android.apps.R;

@SuppressLint("Registered")
public class BaseDetailsActivity extends SlidingMenuActivity {
    public static Intent newIntent(
        final Context context, final Class<? extends BaseDetailsActivity> activityClass,
        final String detailsId) {
        return new Intent(context, activityClass).putExtra(
            BaseDetailsFragment.EXTRA_ID, detailsId);
    }

    public static Intent newIntent(
        final Context context, final Class<? extends BaseDetailsActivity> activityClass,
        final String origin, final String detailsId) {
        // Same as the single-id form, plus the origin stored under the inherited EXTRA_ORIGIN key.
        return new Intent(context, activityClass).putExtra(
            BaseDetailsFragment.EXTRA_ID, detailsId)
                                                 .putExtra(EXTRA_ORIGIN, origin);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // super.onCreate has already run, so base setup happens even for an intent without an id;
        // only the layout is skipped before finishing.
        if (!hasDetailsId()) {
            finish();
            return;
        }

        setContentView(R.layout.base_details_activity);
    }

    @Override
    protected boolean isDrawerIndicatorEnabled() {
        return false;
    }

    @Override
    protected boolean hasCustomLayout() {
        return true;
    }

    @Override
    public ViewGroup getContentView() {
        // The content frame id is looked up in a different package's R class from the one the
        // layout comes from.
        return (ViewGroup)findViewById(com.eldelor.android.consumer.sg.R.id.content_frame);
    }

    public String getDetailsId() {
        return getIntent().getStringExtra(BaseDetailsFragment.EXTRA_ID);
    }

    protected boolean hasDetailsId() {
        // An empty string counts as missing, the same as a null extra.
        return !TextUtils.isEmpty(getDetailsId());
    }
}
