/*
 * Loads a new project's details, its recommendations and its reviews, then shows the first review
 * in a card. fetchDetails requests the details only when none are held, and requests
 * recommendations only after details are set because that request is built from the details
 * object. The reviews request runs alongside it and is skipped when the list came back from saved
 * state. setupReview is reached both from setupDetails and from the reviews callback, so the card
 * appears in whichever order the two responses arrive. hasFinishedFetching turns true only once
 * all three results are present.
 */
package com.dormefen.android.apps.ui.newprojects;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder;
import com.dormefen.android.apps.http.NewProjectDetailsRequest;
import com.dormefen.android.apps.http.NewProjectsRequest;
import com.dormefen.android.apps.http.PropertyReviewsRequest;
import com.dormefen.android.apps.models.IDeveloperProjectDetails;
import com.dormefen.android.apps.models.NewProjectDetails;
import com.dormefen.android.apps.models.NewProjectList;
import com.dormefen.android.apps.models.PropertyReviewItem;
import com.dormefen.android.apps.models.PropertyReviewItems;
import com.dormefen.android.apps.ui.overseas.BaseDeveloperProjectDetailsFragment;
import com.dormefen.android.apps.ui.reviews.PropertyReviewActivity;
import com.dormefen.android.apps.util.StringUtils;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class NewProjectDetailsFragment extends BaseDeveloperProjectDetailsFragment {

    /**
     * Bundle key for the review list, prefixed with the class name so it stays distinct from other
     * keys in the same bundle.
     */
    private static String STATE_PROP_REVIEW_ITEMS = NewProjectDetailsFragment.class.getName() + ".STATE_PROP_REVIEW_ITEMS";

    @Inject
    LoopaAnalyticsBuilder loopaAnalyticsBuilder;

    /**
     * Stays null until a reviews response with items arrives or saved state restores it; null
     * makes fetchDetails request the reviews again.
     */
    ArrayList<PropertyReviewItem> propertyReviewItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            propertyReviewItems = savedInstanceState.getParcelableArrayList(STATE_PROP_REVIEW_ITEMS);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach, before onCreate, sets loopaAnalyticsBuilder before setupDetails
        // can use it.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Puts null when no reviews have arrived yet, so the restored fragment requests them
        // again.
        outState.putParcelableArrayList(STATE_PROP_REVIEW_ITEMS, propertyReviewItems);
    }

    protected void fetchDetails() {
        // When details are already held no request is sent; recommendations are checked and the
        // held details are bound straight away.
        if (getDetails() == null) {

            getBaseActivity().addNewRequest(new NewProjectDetailsRequest(getBaseActivity().getContextWrapper(), getDetailsId(), (details) -> {
                // A null activity means the fragment has detached while the request was in flight,
                // so the response is dropped instead of touching a dead screen.
                if (getActivity() == null) {
                    return;
                }

                // A null response, or one whose id is null or empty, is treated as a failure and
                // passed to the shared error listener with a null error.
                if (details == null || TextUtils.isEmpty(details.getId())) {
                    getErrorResponseListener().onErrorResponse(null);
                    return;
                }

                setDetails(details);
                // Called only after setDetails, because the recommendations request is built from
                // the details object.
                fetchRecommendations();

            }, getErrorResponseListener()).create());
        } else {
            fetchRecommendations();
            bindDetails();
        }

        // The reviews request has no error listener, so a failure leaves the list null and
        // hasFinishedFetching false.
        if (propertyReviewItems == null) {
            getBaseActivity().addNewRequest(PropertyReviewsRequest.createInstance(getActivity(), getDetailsId(), response -> {
                if (response != null && response.getCurrentItems() != null) {
                    propertyReviewItems = new ArrayList<>(Arrays.asList(response.getCurrentItems()));
                    // The list is stored before this check, so it is kept even after the fragment
                    // leaves; only the view work is skipped.
                    if (!isAdded()) {
                        return;
                    }
                    setupReview();
                }
            }, null));
        }
    }

    void fetchRecommendations() {
        // Guards against a second request when recommendations are already set, for example when
        // fetchDetails runs again with details held.
        if (getRecommendations() != null) {
            return;
        }

        getBaseActivity().addNewRequest(NewProjectsRequest.createRecommendationsRequest(getBaseActivity().getContextWrapper(), (NewProjectDetails) getDetails(), response -> {
            // Runs only on success; on failure recommendations stay unset, because no error
            // listener is passed.
            setRecommendations(response.getCurrentItems());
        }, null));
    }

    protected boolean hasFinishedFetching() {
        // A missing review list or missing recommendations keeps this false even when the details
        // loaded.
        return getDetails() != null && propertyReviewItems != null && getRecommendations() != null;
    }

    protected void setupDetails(IDeveloperProjectDetails data) {
        super.setupDetails(data);

        // The analytics event is sent every time the details are set up, not once per screen.
        loopaAnalyticsBuilder.sendNewLaunchesEvent(getContext(), data);

        // When the details arrive after the reviews, the card is shown from here; in the other
        // order the reviews callback shows it.
        if (propertyReviewItems != null) {
            setupReview();
        }
    }

    void setupReview() {
        // A project without reviews has nothing to show
        if (propertyReviewItems.isEmpty()) {
            return;
        }
        // Only the first review is shown, and a null first entry leaves the card hidden.
        PropertyReviewItem item = propertyReviewItems.get(0);
        if (item == null) {
            return;
        }
        View root = getView();
        root.findViewById(R.id.review_container).setVisibility(View.VISIBLE);

        View readReviewButton = root.findViewById(R.id.read_review_button);
        TextView reviewTitle = (TextView) root.findViewById(R.id.review_title);
        TextView reviewExcerpt = (TextView) root.findViewById(R.id.review_excerpt);

        reviewTitle.setText(item.getTitle());

        // The excerpt is parsed as HTML; a null or empty excerpt leaves whatever text the view
        // already had.
        if (!TextUtils.isEmpty(item.getExcerpt())) {
            reviewExcerpt.setText(StringUtils.fromHtml(item.getExcerpt()));
        }

        // The review item is captured now, but getDetails() and createContact() are evaluated only
        // when the button is clicked.
        readReviewButton.setOnClickListener(v -> startActivity(PropertyReviewActivity.newIntent(getActivity(), getDetails(), item, createContact(), eventBuilder, getHostLabel())));
    }

}
