/*
 * Shows one condo property: it loads the property details by id and runs two listing searches that
 * only count the units for sale and for rent. The details request passes its result to setDetails,
 * and setupDetails then fills the name, address, basic info rows, description and facilities, the
 * transactions button, an embedded map and the two count headers. A count of -1 means it has not
 * been fetched yet, and both counts are kept in saved state. setupListingCount returns until both
 * the details and that count are known, so whichever arrives last, the details or the count
 * callback, fills the header. Tapping the map opens a points-of-interest map, and tapping a
 * non-zero count header opens the matching listings.
 */
package com.dormefen.android.apps.ui.condo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.gridlayout.widget.GridLayout;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.analytics.Lead;
import com.dormefen.android.apps.feature.propertytransactions.TransactionActivity;
import com.dormefen.android.apps.http.ListingSearchRequest;
import com.dormefen.android.apps.http.PropertyDetailsRequest;
import com.dormefen.android.apps.models.PropertyDetails;
import com.dormefen.android.apps.models.SearchCriteria;
import com.dormefen.android.apps.models.SearchResultItems;
import com.dormefen.android.apps.ui.BaseDetailsFragment;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.ui.ListingsActivity;
import com.dormefen.android.apps.ui.agents.ContactFragmentDelegate;
import com.dormefen.android.apps.ui.map.LocationMapFragment;
import com.dormefen.android.apps.ui.map.PropertyPoiMapActivity;
import com.dormefen.android.apps.ui.map.PropertyPoiMapFragment;
import com.dormefen.android.apps.ui.search.PGConfigSearchFilter;
import com.dormefen.android.apps.ui.webpage.WebPageActivity;
import com.dormefen.android.apps.util.ViewUtils;
import com.dormefen.android.apps.widget.CompositeTextWidget;
import com.dormefen.android.apps.widget.ExpandableKeyValueLayout;
import com.dormefen.android.apps.widget.ExpandableLinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Provide a detailed view of a condo property
 */
public class CondoDetailsFragment extends BaseDetailsFragment<PropertyDetails>
        implements LocationMapFragment.OnMapClickListener {
    /**
     * Argument key: when true, the details id is sent as it is; otherwise it is prefixed with
     * "PG_".
     */
    public final static String EXTRA_IS_EXTERNAL_ID = CondoDetailsFragment.class.getName()
            + ".EXTRA_IS_EXTERNAL_ID";

    /**
     * Saved-state key for forSaleCount, so a recreated fragment reuses the count instead of
     * requesting it again.
     */
    private final static String STATE_FOR_SALE_COUNT = CondoDetailsFragment.class.getName()
            + ".STATE_FOR_SALE_COUNT";
    private final static String STATE_FOR_RENT_COUNT = CondoDetailsFragment.class.getName()
            + ".STATE_FOR_RENT_COUNT";
    /**
     * Ordered pairs of (label string, basic info field id); this order is the row order of the
     * basic info section.
     */
    private final static List<Pair<Integer, Integer>> BASIC_INFO_VISIBLE = new ArrayList<Pair<Integer, Integer>>() {{
        add(Pair.create(R.string.condo_profile_2_average_psf, R.id.listing_psf));
        add(Pair.create(R.string.condo_profile_2_type, R.id.listing_type));
        add(Pair.create(R.string.condo_profile_2_subtype, R.id.listing_sub_type));
        add(Pair.create(R.string.condo_profile_2_tenure, R.id.listing_tenure));
        add(Pair.create(R.string.condo_profile_2_constructed_year, R.id.listing_build_in));
        add(Pair.create(R.string.condo_profile_2_developer, R.id.listing_developer_name));
        add(Pair.create(R.string.condo_profile_2_total_units, R.id.listing_total_units));
        add(Pair.create(R.string.lst_listing_id, R.id.listing_listing_id));
    }};
    /**
     * Total sale listings for this property, or -1 until the sale count request answers; a null
     * response stores 0.
     */
    int forSaleCount;
    int forRentCount;
    /**
     * Read from the arguments in onCreate; it stays false when there are no arguments.
     */
    private boolean isExternalId;

    public CondoDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            isExternalId = args.getBoolean(EXTRA_IS_EXTERNAL_ID);
        }

        // A fresh start uses -1 so that fetchDetails requests both counts; a restored bundle
        // without the keys also falls back to -1.
        if (null == savedInstanceState) {
            forSaleCount = -1;
            forRentCount = -1;
        } else {
            forSaleCount = savedInstanceState.getInt(STATE_FOR_SALE_COUNT, -1);
            forRentCount = savedInstanceState.getInt(STATE_FOR_RENT_COUNT, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Adds the condo layout into the base container (attachToRoot true) and hides the price
        // view, which this page does not use.
        inflater.inflate(R.layout.condo_details_fragment,
                (LinearLayout) v.findViewById(R.id.base_details_container), true);
        v.findViewById(R.id.price).setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_FOR_SALE_COUNT, forSaleCount);
        outState.putInt(STATE_FOR_RENT_COUNT, forRentCount);
    }

    @Override
    protected void fetchDetails() {
        // Fetch details
        if (getDetails() == null) {
            // Example: a details id of "123" is sent as "PG_123" unless isExternalId is set.
            final String id = isExternalId ? getDetailsId() : "PG_" + getDetailsId();

            final PropertyDetailsRequest detailsRequest = PropertyDetailsRequest.createInstance(
                    getBaseActivity().getContextWrapper(),
                    id,
                    details -> {
                        // The response can arrive after the fragment has left its activity; in
                        // that case the result is dropped.
                        if (getActivity() == null) {
                            return;
                        }

                        // A response where both property ids are 0 is treated as not found and
                        // goes to the same error listener, with a null error.
                        if (details == null || (details.getPropertyId() == 0 && details.getPropertyIdPg() == 0)) {
                            getErrorResponseListener().onErrorResponse(null);
                            return;
                        }
                        setDetails(details);
                    },
                    getErrorResponseListener()
            );

            getBaseActivity().addNewRequest(detailsRequest);
        } else {
            // Details that are already held are bound again without a new request.
            bindDetails();
        }

        // fetch listing counts
        if (forSaleCount == -1) {
            fetchListingCount(SearchCriteria.ListingType.sale);
        }

        if (forRentCount == -1) {
            fetchListingCount(SearchCriteria.ListingType.rent);
        }
    }

    private void fetchListingCount(final SearchCriteria.ListingType listingType) {
        SearchCriteria searchCriteria = PGConfigSearchFilter.getDefaultSearchCriteria();
        // Uses the raw details id, without the "PG_" prefix that the details request may add.
        searchCriteria.setPropertyId(getDetailsId());
        searchCriteria.setListingType(listingType == SearchCriteria.ListingType.sale ? "sale" : "rent");
        searchCriteria.setIncludeFeaturedListings(true);
        getBaseActivity().addNewRequest(ListingSearchRequest.createInstance(
                getBaseActivity().getContextWrapper(),
                searchCriteria,
                1, 1,
                null,
                getSessionHandler(),
                (SearchResultItems items) -> {
                    // Only the total is read from the response; a null response is recorded as 0,
                    // so fetching still counts as finished.
                    int totalItems = items != null ? items.getTotalItems() : 0;

                    if (listingType == SearchCriteria.ListingType.sale) {
                        forSaleCount = totalItems;
                    } else {
                        forRentCount = totalItems;
                    }

                    // Views are touched only while attached and with a view; otherwise the stored
                    // count is shown later by setupDetails.
                    if (isAdded() && getView() != null) {
                        setupListingCount(listingType);
                    }
                },
                null
        ));
    }

    @Override
    protected boolean hasFinishedFetching() {
        // Fetching is done only when the details and both counts are known; a count of 0 counts as
        // known.
        return getDetails() != null
                && forSaleCount != -1
                && forRentCount != -1;
    }

    @Override
    protected void setupDetails(PropertyDetails details) {
        // Assumes the view exists, because every find below dereferences it.
        View v = getView();

        // Populate view with details
        TextView tv = (TextView) v.findViewById(R.id.development_name);
        ViewUtils.initTextView(tv, details.getPropertyName());

        tv = (TextView) v.findViewById(R.id.address);
        ViewUtils.initTextView(tv, details.getFullAddress());

        populateBasicInfoSection(details);
        populateDescriptionSection(details);
        populateViewTransactions(details);
        populateLocation(details);
        setupListingCount(SearchCriteria.ListingType.sale);
        setupListingCount(SearchCriteria.ListingType.rent);
    }

    void setupListingCount(final SearchCriteria.ListingType listingType) {
        // Returns until both the details and this count are known; the later of setupDetails and
        // the count callback fills the header.
        int count = (listingType == SearchCriteria.ListingType.sale) ? forSaleCount : forRentCount;
        if (getDetails() == null || count == -1) {
            return;
        }

        ViewGroup countContainer = (ViewGroup) getView().findViewById(
                (listingType == SearchCriteria.ListingType.sale) ? R.id.sale_units_layout : R.id.rent_units_layout
        );
        ((TextView) countContainer.findViewById(com.eldelor.android.consumer.sg.R.id.header_title)).setText(
                (listingType == SearchCriteria.ListingType.sale)
                        ? R.string.units_for_sale : R.string.units_for_rent
        );
        TextView headerCount = (TextView) countContainer.findViewById(com.eldelor.android.consumer.sg.R.id.header_count);
        headerCount.setText(String.valueOf(count));
        headerCount.setVisibility(View.VISIBLE);

        // Example: a count of 5 shows "5" and a tap opens the listings; a count of 0 shows "0",
        // adds no click listener, and hides the expand arrow while keeping its space (INVISIBLE).
        if (count > 0) {
            countContainer.setOnClickListener(v -> gotoListingsActivity(listingType));
        } else {
            countContainer.findViewById(R.id.header_expand).setVisibility(View.INVISIBLE);
        }
        countContainer.setVisibility(View.VISIBLE);
    }

    private void populateBasicInfoSection(PropertyDetails details) {
        ExpandableKeyValueLayout listContainerView = (ExpandableKeyValueLayout) getView().findViewById(R.id.basic_info_list);

        for (Pair<Integer, Integer> data : BASIC_INFO_VISIBLE) {
            // The label resource id becomes the row key, and the paired field id picks the value
            // from getBasicInfo.
            listContainerView.addItem(data.first, details.getBasicInfo(getContext(), data.second));
        }
    }

    private void populateDescriptionSection(PropertyDetails details) {
        ViewGroup descriptionContainer = (ViewGroup) getView().findViewById(R.id.description_section);

        CompositeTextWidget descriptionWidget = (CompositeTextWidget) descriptionContainer.findViewById(com.eldelor.android.consumer.sg.R.id.description_widget);
        descriptionWidget.setHeaderText(details.getPropertyName());
        descriptionWidget.setContentText(details.getDescription());
        descriptionWidget.setOnLinkClickListener(it -> {
            onLinkClicked(it);
            return Unit.INSTANCE;
        });

        // With no facilities, the facilities layout is left with whatever visibility the layout
        // gives it.
        int facilityCount = details.getFacilityNames().length;
        if (facilityCount > 0) {
            ExpandableLinearLayout facilitiesLayout = (ExpandableLinearLayout) descriptionContainer
                    .findViewById(com.eldelor.android.consumer.sg.R.id.facilities_layout);
            facilitiesLayout.setVisibility(View.VISIBLE);
            facilitiesLayout.setHeaderCountText(String.valueOf(facilityCount));

            GridLayout facilitiesBlock = (GridLayout) facilitiesLayout.findViewById(com.eldelor.android.consumer.sg.R.id.facilities_block);
            // Clears the earlier facility views so that binding again does not duplicate them.
            facilitiesBlock.removeAllViews();

            for (String facilityName : details.getFacilityNames()) {
                // Inflated with attachToRoot false so that it gets the grid's layout params, then
                // added explicitly.
                TextView tv = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.listing_detail_facility, facilitiesBlock, false);
                tv.setText(facilityName);
                facilitiesBlock.addView(tv);
            }
        }

        descriptionContainer.setVisibility(View.VISIBLE);
    }

    private void populateViewTransactions(final PropertyDetails details) {
        // A resource flag turns the transactions entry off; the button and its shadow then keep
        // the visibility set in the layout.
        if (!getResources().getBoolean(R.bool.transactions_enabled)) {
            return;
        }

        View viewTransactions = getView().findViewById(R.id.btn_view_transactions);
        TextView title = (TextView) viewTransactions.findViewById(com.eldelor.android.consumer.sg.R.id.header_title);
        title.setText(R.string.transactions_button_text);
        viewTransactions.setOnClickListener(v -> {
            final Intent intent = TransactionActivity.newIntent(
                    getBaseActivity(),
                    String.valueOf(details.getPropertyIdPg()),
                    false,
                    true,
                    null
            );
            getBaseActivity().startActivityWithNoTransition(intent);
        });
        viewTransactions.setVisibility(View.VISIBLE);
        getView().findViewById(R.id.card_shadow_view_transactions).setVisibility(View.VISIBLE);
    }

    private void populateLocation(final PropertyDetails details) {
        final LocationMapFragment fragment = LocationMapFragment.newInstance(
                details.getLatitude(),
                details.getLongitude(),
                details.getFullAddress(),
                null
        );
        // replace, rather than add, so that binding again swaps the map fragment instead of
        // stacking another one.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.listing_detail_location, fragment)
                .commit();

    }

    //----------------------------------------------------------------------------------------------
    // OnMapClickListener
    //----------------------------------------------------------------------------------------------
    @Override
    public void onMapClicked() {
        // Each check returns silently; the map opens only with an activity, map prerequisites met,
        // details loaded and a non-zero PG property id.
        final GuruActivity activity = getBaseActivity();
        final PropertyDetails listingDetails = getDetails();
        if (activity == null) {
            return;
        }

        if (!activity.hasMapPrerequisites()) {
            return;
        }

        if (listingDetails == null) {
            return;
        }

        if(listingDetails.getPropertyIdPg() == 0) {
            return;
        }

        final PropertyPoiMapFragment.PropertyMapInfo prop =
                new PropertyPoiMapFragment.PropertyMapInfo(
                        listingDetails.getPropertyIdPg(),
                        listingDetails.getPropertyName(),
                        listingDetails.getFullAddress(),
                        listingDetails.getLatitude(),
                        listingDetails.getLongitude());
        Intent intent = new Intent(activity, PropertyPoiMapActivity.class);
        // The property's PG id, name, address and coordinates are passed as a single
        // PropertyMapInfo extra under this key.
        intent.putExtra("com.dormefen.android.apps.extras.EXTRA_PROPERTY", prop);

        activity.startActivityWithNoTransition(intent);
    }

    void gotoListingsActivity(SearchCriteria.ListingType listingType) {
        if (getDetails() == null) {
            return;
        }

        // The boolean is true for rent and false for sale; the listings are keyed by the PG
        // property id.
        Intent intent = ListingsActivity.newCondoListingsIntent(
                getActivity(),
                getDetails().getPropertyName(),
                String.valueOf(getDetails().getPropertyIdPg()),
                listingType == SearchCriteria.ListingType.rent,
                getHostLabel()
        );
        getBaseActivity().startActivityWithNoTransition(intent);
    }

    private void onLinkClicked(String url) {
        WebPageActivity.start(requireContext(), url, url);
    }

    //----------------------------------------------------------------------------------------------
    // Abstract methods
    //----------------------------------------------------------------------------------------------
    @Override
    protected boolean hasAgentBadge() {
        // This page has no agent: no badge, a contact dialog that does nothing, and no contact
        // object.
        return false;
    }

    @Override
    protected void showContactAgentDialog(Lead.Source leadSource) {
        // do nothing
    }

    @Override
    protected ContactFragmentDelegate.Contact createContact() {
        return null;
    }

    @Override
    protected String getInsightType() {
        return "Property";
    }
}
