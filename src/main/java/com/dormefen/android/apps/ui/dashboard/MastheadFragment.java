/*
 * Runs the dashboard search header: a sale/rent tab bar, a location search box, quick-filter
 * dropdowns, a commercial search button, an ad slot and an optional stories area. A single
 * SearchCriteria is the shared state: it is built when the host activity reaches ON_CREATE,
 * updated by tab selection and by onItemChanged from the location pickers, and read by the filter
 * screens and by searchForProperties, which saves it and opens the results. Remote config decides
 * whether the newer filter sheet, the newer location search and stories are used. The ad loader
 * reports back through bindAd, which shows or hides each ad view depending on which assets the ad
 * carries.
 */
package com.dormefen.android.apps.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.feature.filters.MoreFilterFragment;
import com.dormefen.android.apps.feature.searchlistings.CommercialSearchResultsActivity;
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity;
import com.dormefen.android.apps.http.AutoSuggestRequest;
import com.dormefen.android.apps.models.AutoSuggestItem;
import com.dormefen.android.apps.models.ISearchCriteriaLocation;
import com.dormefen.android.apps.models.SearchCriteria;
import com.dormefen.android.apps.ui.fragment.BaseFragment;
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment;
import com.dormefen.android.apps.ui.search.AutoSuggestAdapter;
import com.dormefen.android.apps.ui.search.ItemChangeListener;
import com.dormefen.android.apps.ui.search.LocationSearchDialogFragment;
import com.dormefen.android.apps.ui.search.PGConfigSearchFilter;
import com.dormefen.android.apps.ui.search.PropertySearchActivity;
import com.dormefen.android.apps.ui.stories.StoryFragment;
import com.dormefen.android.apps.util.AppUtils;
import com.dormefen.android.apps.util.IntentUtil;
import com.google.android.material.tabs.TabLayout;
import com.obrolio.android.analytics.AdAbstractFactory;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.analytics.dfp.CustomTemplateAd;
import com.obrolio.android.analytics.dfp.CustomTemplateAdLoader;
import com.obrolio.android.analytics.dfp.DfpAdFactory;
import com.obrolio.android.apps.features.searchresults.SearchFiltersViewModel;
import com.obrolio.android.core.entity.ListingType;

import dagger.android.support.AndroidSupportInjection;

public class MastheadFragment extends BaseFragment implements
        ItemChangeListener,
        TabLayout.OnTabSelectedListener {

    /**
     * Keys passed to MoreFilterFragment to choose which filter section opens; the price key
     * depends on the current listing type.
     */
    private static final String PROPERTY_TYPE = "ResPropertyType";
    private static final String RENT_PRICE = "RentPrice";
    private static final String SALE_PRICE = "SalePrice";
    private static final String RES_BEDROOMS = "ResBedrooms";

    /**
     * Tab positions; getSelectedListingType maps position 0 to sale and any other position to
     * rent.
     */
    private static final int TAB_INDEX_SALE = 0;
    private static final int TAB_INDEX_RENT = 1;
    /**
     * Filled by the members injector during onAttach, which is why this and remoteConfigUtil are
     * package-private.
     */
    ViewModelProvider.Factory vmFactory;

    AnalyticsEventBuilder eventBuilder;

    private TabLayout tabLayout;

    private TextView searchBoxText;

    private SearchCriteria searchCriteria;

    private MastheadInteractionListener listener;

    /**
     * setupAd builds its ad loader through this factory.
     */
    AdAbstractFactory adAbstractFactory = new DfpAdFactory();

    RemoteConfigUtil remoteConfigUtil;

    private SearchFiltersViewModel filterViewModel;

    /**
     * Re-read on each quick-filter click, so searchForProperties saves with whichever value was
     * read last.
     */
    private boolean isNewFilterEnabled = false;

    @Override
    public void onAttach(Context context) {
        // Injection has to come before the ViewModelProvider call below, since vmFactory stays
        // null until it runs.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);

        filterViewModel = new ViewModelProvider(this, vmFactory)
                .get(SearchFiltersViewModel.class);

        // A host that does not implement the listener leaves it null, and onTabSelected checks for
        // that.
        try {
            listener = (MastheadInteractionListener) context;
        } catch (ClassCastException ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.masthead_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isNewFilterEnabled = AppUtils.isFilterV2Enabled(requireContext(), remoteConfigUtil);

        setupAd();

        // Built per view creation so events carry the current activity's trackable context.
        eventBuilder = new AnalyticsEventBuilder(remoteConfigUtil).withTrackableContext(getBaseActivity().getTrackableContext());

        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        searchBoxText = (TextView) view.findViewById(R.id.search_box_text);

        tabLayout.addOnTabSelectedListener(this);

        view.findViewById(R.id.search_box_text_container).setOnClickListener((v) -> showLocationAutoComplete());
        view.findViewById(R.id.search_button).setOnClickListener((v) -> searchForProperties());

        final View.OnClickListener onQuickFilterClicked = (v) -> {
            isNewFilterEnabled = AppUtils.isFilterV2Enabled(requireContext(), remoteConfigUtil);
            if (isNewFilterEnabled) {
                String filterType = null;
                switch (v.getId()) {
                    case R.id.dropdown_type:
                        filterType = PROPERTY_TYPE;
                        break;

                    case R.id.dropdown_price:
                        // Example: when the criteria's listing type equals the sale type string
                        // the sale price filter opens, otherwise the rent one; searchCriteria has
                        // been set by the ON_CREATE observer below before any click.
                        filterType = searchCriteria.getListingType().equals(ListingType.SALE.getType()) ? SALE_PRICE : RENT_PRICE;
                        break;
                    case R.id.dropdown_beds:
                        filterType = RES_BEDROOMS;
                        break;
                }
                final MoreFilterFragment
                        fragment = MoreFilterFragment.getInstance(searchCriteria, filterType);
                fragment.show(getChildFragmentManager(), MoreFilterFragment.class.getName());
            } else {
                // Without the new filter, the full property search screen opens with the selected
                // tab's listing type.
                startActivity(PropertySearchActivity.newIntent(getActivity(), getSelectedListingType(),
                        searchCriteria));
            }
            // Sent on both filter paths.
            eventBuilder.sendAttemptQuickFilter(getContext(), searchCriteria);
        };
        view.findViewById(R.id.dropdown_type).setOnClickListener(onQuickFilterClicked);
        view.findViewById(R.id.dropdown_price).setOnClickListener(onQuickFilterClicked);
        view.findViewById(R.id.dropdown_beds).setOnClickListener(onQuickFilterClicked);

        // The commercial button exists only after the stub is inflated, so these three steps have
        // to precede the findViewById below.
        final ViewStub buttonStub = (ViewStub) view.findViewById(R.id.navigation_buttons_stub);
        buttonStub.setLayoutResource(R.layout.masthead_navigation_commercial);
        buttonStub.inflate();

        view.findViewById(R.id.commercial_search_button).setOnClickListener((v) -> {
            // Commercial search starts from fresh commercial criteria rather than the residential
            // searchCriteria.
            final SearchCriteria criteria = SearchCriteria.newCommercial(v.getContext());
            eventBuilder.sendAttemptQuickFilter(getContext(), criteria);
            startActivity(CommercialSearchResultsActivity.newIntent(v.getContext(), criteria));
        });

        // A lifecycle observer added after the activity is already created still receives
        // ON_CREATE at once, so searchCriteria is set whether this view is created before or after
        // the activity.
        getActivity().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            void onActivityCreated() {
                final SearchCriteria.GroupType groupType = SearchCriteria.GroupType.Residential;

                //this is because on activity is created, we need to perform first selection on listing type
                final SearchCriteria.ListingType listingType = PGConfigSearchFilter
                        .getLastSearchListingType(getActivity(), groupType);
                searchCriteria = PGConfigSearchFilter.getDefaultSearchCriteria(getActivity(),
                        groupType, listingType);

                // Any listing type other than sale selects the rent tab.
                final TabLayout.Tab tab = tabLayout
                        .getTabAt(listingType == SearchCriteria.ListingType.sale ?
                                TAB_INDEX_SALE : TAB_INDEX_RENT);
                if (tab != null) {
                    // Selecting an already selected tab reports a reselection rather than a
                    // selection, so onTabSelected is called directly to push the listing type into
                    // searchCriteria and notify the listener.
                    if (tab.isSelected()) {
                        onTabSelected(tab);
                    } else {
                        tab.select();
                    }
                }

                // Removing the observer makes the initial setup run once.
                getActivity().getLifecycle().removeObserver(this);
            }
        });

        setupStories(view);

        filterViewModel.prefetchFilters();
    }

    @Override
    public void onItemChanged(ISearchCriteriaLocation location) {
        // Recent items wrap a location; the criteria stores the wrapped location itself.
        if (location instanceof AutoSuggestAdapter.RecentItem) {
            location = ((AutoSuggestAdapter.RecentItem) location).getLocation();
        }
        searchCriteria.setLocation(location);
        searchBoxText.setText(searchCriteria.getLocationLabel());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        final SearchCriteria.ListingType listingType = getSelectedListingType();
        searchCriteria.setListingType(listingType);

        if (listener != null) {
            listener.onListingTypeChanged(listingType);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void searchForProperties() {
        // The criteria are trimmed and marked to include featured listings before being saved, so
        // the saved copy matches what the results screen gets.
        searchCriteria.trim(getActivity());
        searchCriteria.setIncludeFeaturedListings(true);

        PGConfigSearchFilter.saveSearchCriteria(getActivity(),
                SearchCriteria.GroupType.Residential, getSelectedListingType(), searchCriteria, isNewFilterEnabled);

        eventBuilder.sendAttemptQuickFilter(getContext(), searchCriteria);

        final Intent intent = SearchResultsActivity.newIntent(getActivity(), searchCriteria,
                null, false, getHostLabel());
        getBaseActivity().startActivityWithNoTransition(intent);
    }

    private void showLocationAutoComplete() {
        final AutoSuggestRequest.RequestType type = AutoSuggestRequest.RequestType.ResidentialSearch;

        if (AppUtils.isLocationSearchV2Enabled(requireContext(), remoteConfigUtil)) {
            // When there is free text but no suggestion item, the text is wrapped as an item so
            // the newer picker opens showing what was typed.
            if (searchCriteria.getAutoSuggestItem() == null && !TextUtils.isEmpty(searchCriteria.getFreeText())){
                searchCriteria.setAutoSuggestItem(AutoSuggestItem.fromFreeText(searchCriteria.getFreeText()));
            }
            LocationSearchV2Fragment.Companion.getInstance(type, searchCriteria)
                    .show(getChildFragmentManager(), LocationSearchV2Fragment.class.getSimpleName());
        }else {
            final Bundle locationArgs = new Bundle();
            // The request type travels as its ordinal, so the dialog has to map it back with the
            // same enum order.
            locationArgs.putInt(LocationSearchDialogFragment.EXTRA_REQUEST_TYPE, type.ordinal());
            locationArgs.putParcelable(LocationSearchDialogFragment.EXTRA_SELECTED_ITEM,
                    searchCriteria.getAutoSuggestItem());

            // Creating the dialog through the child fragment factory lets a custom factory supply
            // it; the cast below expects the class to be a DialogFragment.
            final Fragment fragment = getChildFragmentManager().getFragmentFactory().instantiate(
                    getContext().getClassLoader(),
                    LocationSearchDialogFragment.class.getName());
            fragment.setArguments(locationArgs);

            final DialogFragment dialogFragment = (DialogFragment) fragment;
            dialogFragment.show(getChildFragmentManager(), LocationSearchDialogFragment.class.getName());
        }
    }

    private void setupAd() {
        final CustomTemplateAdLoader adLoader = adAbstractFactory.createCustomTemplateAdLoader(
                requireContext(),
                getString(R.string.new_dashboard_masthead_ad_id), "11767903");

        adLoader.setCallback(new CustomTemplateAdLoader.Callback() {
            @Override
            public void onAdLoaded(CustomTemplateAd ad) {
                // Both outcomes go through bindAd; a null ad hides every ad view.
                MastheadFragment.this.bindAd(ad);
            }

            @Override
            public void onAdFailedToLoad() {
                MastheadFragment.this.bindAd(null);
            }

            @Override
            public void onAdClicked(CustomTemplateAd ad, String key) {
                Intent intent = null;
                // CTA keys open the CTAURL text, Headline and Image open MastheadShowcaseURL, and
                // any other key leaves the intent null so nothing starts.
                switch (key) {
                    case "CalltoAction":
                    case "Description":
                    case "CTALogo":
                        intent = new IntentUtil().newViewUrl(ad.getText("CTAURL").toString());
                        break;

                    case "Headline":
                    case "Image":
                        intent = new IntentUtil().newViewUrl(ad.getText("MastheadShowcaseURL").toString());
                        break;
                }

                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        adLoader.loadAd();
    }

    private void bindAd(CustomTemplateAd ad) {
        // The ad callback can arrive after the view is destroyed.
        if (getView() == null) {
            return; // View has been destroyed, ignore the binding;
        }
        setAdImage(ad, "MastheadImage", R.id.takeover_ad);

        // True when any of the three developer assets is shown; for example, an ad with only a
        // Description text makes the container visible while the logo and call-to-action views
        // stay hidden.
        boolean visible;
        visible = setAdImage(ad, "CTALogo",
                R.id.developer_ad_logo);
        // Non-short-circuit |= still runs each setter after an earlier one returned true, so every
        // view gets its visibility set.
        visible |= setAdText(ad, "Description",
                R.id.developer_ad_headline);
        visible |= setAdText(ad, "CalltoAction",
                R.id.developer_ad_body);

        setAdImage(ad, "Image",
                R.id.companion_ad_image);
        setAdText(ad, "Headline",
                R.id.companion_ad_title);

        final View developerCompanionAdContainer = getView()
                .findViewById(R.id.developer_ad_container);
        developerCompanionAdContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        // With no ad the click listener is removed.
        developerCompanionAdContainer.setOnClickListener(ad == null ? null : (v) -> {
            ad.performClick("CTALogo");
        });
    }

    /**
     * Set the Ad image with the key provided
     *
     * @param ad      can be null, if so, will still hide the view
     * @param imageId the key for the drawable
     * @param viewId  the id of the ImageView that receives the drawable
     * @return true when the image is bind; false otherwise
     */
    private boolean setAdImage(CustomTemplateAd ad, String imageId, int viewId) {
        final ImageView view = (ImageView) getView().findViewById(viewId);
        boolean visible = false;
        Drawable drawable;
        // A missing ad or image hides the view; a present image also forwards clicks under the
        // same key.
        if (ad != null && (drawable = ad.getImage(imageId)) != null) {
            visible = true;
            view.setImageDrawable(drawable);
            view.setOnClickListener((v) -> {
                ad.performClick(imageId);
            });
        }
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return visible;
    }

    /**
     * Set the Ad text with the key provided
     *
     * @param ad     can be null, if so, will still hide the view
     * @param key    the key for the text
     * @param viewId the id of the TextView that receives the text
     * @return true when the text is bind; false otherwise
     */
    private boolean setAdText(CustomTemplateAd ad, String key, int viewId) {
        final TextView view = (TextView) getView().findViewById(viewId);
        boolean visible = false;
        CharSequence text;
        // TextUtils.isEmpty treats null and empty text alike, so either hides the view.
        if (ad != null && !TextUtils.isEmpty(text = ad.getText(key))) {
            visible = true;
            view.setText(text);
            view.setOnClickListener((v) -> {
                ad.performClick(key);
            });
        }
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return visible;
    }

    private void setupStories(View view) {
        // Skips setup when the fragment is not attached.
        if (getContext() == null || !isAdded()) {
            return;
        }
        // Add the Stories if needed
        if (!AppUtils.isStoriesEnabled(getContext(), remoteConfigUtil)) {
            view.findViewById(R.id.stories_container).setVisibility(View.GONE);
            return;
        }

        final String tag = StoryFragment.class.getName();
        // A StoryFragment already held under this tag, such as one restored by the child fragment
        // manager, is kept rather than added again.
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            final StoryFragment fragment = StoryFragment.Companion.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.stories_container, fragment, tag).commit();
        }

        view.findViewById(R.id.stories_container).setVisibility(View.VISIBLE);
    }

    private SearchCriteria.ListingType getSelectedListingType() {
        // Any position other than 0, including -1 when no tab is selected, yields rent.
        return tabLayout.getSelectedTabPosition() == TAB_INDEX_SALE ?
                SearchCriteria.ListingType.sale :
                SearchCriteria.ListingType.rent;
    }

    /**
     * Implemented by the host activity to hear about listing-type changes made through the tabs.
     */
    interface MastheadInteractionListener {
        void onListingTypeChanged(SearchCriteria.ListingType listingType);
    }
}
