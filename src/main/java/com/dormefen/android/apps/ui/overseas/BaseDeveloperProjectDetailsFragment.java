/*
 * Base details page for a developer project that inflates its layout into the base details
 * container and, once details load, fills price, name and address, a basic-info key/value list,
 * description and expandable sections, a map, two contact cards and a recommendation strip.
 * Recommendations can arrive separately through setRecommendations and are kept across instance
 * state as a parcelable array. setupRecommendations returns early until details exist and the
 * fragment is added, and setupDetails calls it too, so whichever of the two arrives later draws
 * the strip. Contact data, the share intent and e-commerce events read getDetails() and do
 * nothing, or yield null or empty strings, while it is null.
 */
package com.dormefen.android.apps.ui.overseas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.analytics.ECommerceEventBuilder;
import com.dormefen.android.apps.analytics.Lead;
import com.dormefen.android.apps.config.RemoteConfigConstants;
import com.dormefen.android.apps.models.IDeveloperProject;
import com.dormefen.android.apps.models.IDeveloperProjectDetails;
import com.dormefen.android.apps.ui.BaseDetailsFragment;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.ui.agents.ContactAgentDialogFragment;
import com.dormefen.android.apps.ui.agents.ContactFragmentDelegate;
import com.dormefen.android.apps.ui.map.LocationMapFragment;
import com.dormefen.android.apps.ui.map.NearbyMapActivity;
import com.dormefen.android.apps.ui.map.NearbyMapFragment;
import com.dormefen.android.apps.ui.webpage.WebPageActivity;
import com.dormefen.android.apps.util.ContactViewUtils;
import com.dormefen.android.apps.util.IntentUtil;
import com.dormefen.android.apps.util.ViewUtils;
import com.dormefen.android.apps.widget.CompositeTextWidget;
import com.dormefen.android.apps.widget.ContactView;
import com.dormefen.android.apps.widget.ExpandableKeyValueLayout;
import com.dormefen.android.apps.widget.ExpandableLinearLayout;
import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public abstract class BaseDeveloperProjectDetailsFragment extends
        BaseDetailsFragment<IDeveloperProjectDetails> implements
        LocationMapFragment.OnMapClickListener {

    /**
     * Filled by AndroidSupportInjection in onAttach; used only to build the experiment map for
     * e-commerce events.
     */
    @Inject
    RemoteConfigUtil remoteConfigUtil;

    /**
     * List order is display order; populateBasicInfoSection passes a row's tag resource only when
     * isNewProject() is true and tagResId is not -1.
     */
    private static final List<Row> BASIC_INFO_VISIBLE =
            new ArrayList<Row>() {{
                add(new Row(R.string.ANDROID_LABEL_CONSTRUCTED, R.id.listing_build_in, R.string.new_project));
                add(new Row(R.string.lst_tenure, R.id.listing_tenure));
                add(new Row(R.string.lst_developer_name, R.id.listing_developer_name));
                add(new Row(R.string.lst_property_type, com.eldelor.android.consumer.sg.R.id.listing_property_type));
                add(new Row(R.string.listing_psf, R.id.listing_psf));
                add(new Row(R.string.lst_listing_type, R.id.listing_type));
                add(new Row(R.string.lst_land_area, R.id.listing_land_area));
                add(new Row(R.string.lst_listing_id, R.id.listing_listing_id));
            }};
    private IDeveloperProject[] recommendations;
    /**
     * Prefixed with the class name so the key does not clash with keys saved by the base class.
     */
    private static final String STATE_RECOMMENDATIONS = BaseDeveloperProjectDetailsFragment.class.getName() + ".STATE_RECOMMENDATIONS";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Bundle returns a Parcelable[], which cannot be cast to IDeveloperProject[];
            // Arrays.copyOf with the target class builds a correctly typed array, throwing
            // ArrayStoreException if an element is not an IDeveloperProject.
            Parcelable[] recommendations = savedInstanceState.getParcelableArray(STATE_RECOMMENDATIONS);
            if (recommendations != null) {
                this.recommendations = Arrays.copyOf(recommendations, recommendations.length, IDeveloperProject[].class);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so remoteConfigUtil is set before any later
        // lifecycle step uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The details layout is attached inside base_details_container, while the base class's
        // root view is what gets returned.
        inflater.inflate(R.layout.developer_project_details_fragment,
                (ViewGroup) view.findViewById(R.id.base_details_container), true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        onCreateShareMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sharing needs the title and web page URL, so the share item does nothing until details
        // load; the base class handles the item either way.
        if (getDetails() != null) {
            if (item.getItemId() == R.id.menu_share) {
                startActivity(new IntentUtil()
                        .buildShareTextIntent(getActivity(), getDetails().getTitle(), getDetails().getWebpageUrl()));
                sendEcommerceAddToCart("Share");
                trackShareEvent();
            }
            return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Hides the share item while details are null; this assumes onCreateShareMenu inflated an
        // item with id menu_share.
        menu.findItem(R.id.menu_share).setVisible(getDetails() != null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null array is saved as null, and onCreate then leaves recommendations null.
        outState.putParcelableArray(STATE_RECOMMENDATIONS, recommendations);
    }

    @Override
    protected void setupDetails(IDeveloperProjectDetails project) {
        TextView priceTextView = getView().findViewById(R.id.price);
        TextView nameTextView = getView().findViewById(R.id.development_name);
        TextView addressTextView = getView().findViewById(R.id.address);

        ViewUtils.initTextView(priceTextView, project.getPriceInText());
        ViewUtils.initTextView(nameTextView, project.getDevelopmentName());
        ViewUtils.initTextView(addressTextView, project.getDisplayedAddress());

        populateBasicInfoSection(project);
        populateDescriptionSection(project);
        populateLocation(project);
        populateContactSection(project);

        // Covers recommendations that arrived, or were restored, before the details.
        if (getRecommendations() != null) {
            setupRecommendations();
        }
    }

    @Override
    protected void showContactAgentDialog(Lead.Source source) {
        ContactFragmentDelegate.Contact contact = createContact();
        // Both checks exit quietly, so no dialog appears before details load.
        if (getDetails() == null || contact == null) {
            return;
        }
        ContactAgentDialogFragment.newInstance(
                contact, eventBuilder, source, false, false, getDetails(), getHostLabel())
                .show(getChildFragmentManager(), ContactAgentDialogFragment.class.getName());
    }

    @Override
    protected ContactFragmentDelegate.Contact createContact() {
        return getDetails() == null ?
                null :
                new ContactFragmentDelegate.Contact(
                        getDetails().getContactInfo(),
                        getDetailsId(),
                        getDetails().getWebpageUrl(),
                        "DEV",
                        getSMSMessage(),
                        getTextMessage()
                );
    }

    // Builds the email message.
    private String getTextMessage() {
        IDeveloperProjectDetails details = getDetails();
        return details == null ?
                "" :
                ContactViewUtils.formatEmailMessage(
                        getContext(),
                        details.getDeveloperName(),
                        details.getListingType(getContext()),
                        details.getDevelopmentName(),
                        details.getPropertyTypeLabel(),
                        details.getDisplayedAddress(),
                        null
                );
    }

    // Builds the SMS message.
    private String getSMSMessage() {
        IDeveloperProjectDetails details = getDetails();
        return details == null ?
                "" :
                ContactViewUtils.formatSmsMessage(
                        getContext(),
                        details.getListingType(getActivity()),
                        details.getTitle(),
                        details.getWebpageUrl()
                );
    }

    /**
     * May run before details load; setupRecommendations then returns early and setupDetails draws
     * the strip later.
     */
    protected void setRecommendations(IDeveloperProject[] recommendations) {
        this.recommendations = recommendations;
        setupRecommendations();
    }

    protected IDeveloperProject[] getRecommendations() {
        return recommendations;
    }

    protected void setupRecommendations() {
        if (getDetails() == null || !isAdded()) {
            return;
        }
        // An empty array leaves the section as the layout defines it.
        if (recommendations.length == 0) {
            return;
        }

        ViewGroup group = getView().findViewById(R.id.listing_detail_recommendations);
        ((TextView) group.findViewById(R.id.similar_title)).setText(R.string.recommendations);
        RecyclerView recyclerView = getView().findViewById(com.eldelor.android.consumer.sg.R.id.similar_properties);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A horizontal RecyclerView lists the recommendations; the section is made visible only
        // after its adapter is set.
        recyclerView.setAdapter(new RecommendationListAdapter(recommendations, getBaseActivity().getAnimUtils(), getHostLabel()));
        group.setVisibility(View.VISIBLE);
    }

    private void populateBasicInfoSection(IDeveloperProjectDetails project) {
        ExpandableKeyValueLayout basicInfoLayout = getView().findViewById(R.id.basic_info_list);
        for (Row row : BASIC_INFO_VISIBLE) {
            // Example: with the flag on, the first row, which has a tag resource, gets it; the
            // others are added with label and value only.
            if (isNewProject() && row.tagResId != -1) {
                basicInfoLayout.addItem(
                        row.labelStringResId, project.getBasicInfo(getContext(), row.labelResId), row.tagResId);
            } else {
                basicInfoLayout.addItem(row.labelStringResId, project.getBasicInfo(getContext(), row.labelResId));
            }
        }
    }

    /**
     * Reads a boolean resource, so the answer depends on resource configuration, not on the
     * project; sendEcommerceAddToCart uses the project's own isNewProject instead.
     */
    boolean isNewProject() {
        return getResources().getBoolean(R.bool.enable_unified_search);
    }

    private void populateDescriptionSection(IDeveloperProjectDetails project) {
        ViewGroup layout = getView().findViewById(R.id.description_section);
        CompositeTextWidget descriptionWidget = layout.findViewById(com.eldelor.android.consumer.sg.R.id.description_widget);
        descriptionWidget.setHeaderText(project.getTitle());
        descriptionWidget.setContentText(project.getDescription());
        // The widget takes Kotlin function types, so each Java lambda must return Unit.INSTANCE.
        descriptionWidget.setOnLinkClickListener(url -> {
            onLinkClicked(url);
            return Unit.INSTANCE;
        });
        descriptionWidget.setOnReadMoreClickListener(() -> {
            sendEcommerceAddToCart("Read More");
            return Unit.INSTANCE;
        });

        populateExpandableLayout(layout.findViewById(R.id.key_features_layout), project.getKeyFeatures());
        populateExpandableLayout(layout.findViewById(com.eldelor.android.consumer.sg.R.id.facilities_layout), project.getFacilities());
        populateExpandableLayout(layout.findViewById(R.id.nearby_amenities_layout), project.getNearbyAmenities());
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Null or empty contents leave the layout's visibility unchanged; otherwise the text goes into
     * its expanded view and the layout is shown.
     */
    private void populateExpandableLayout(ExpandableLinearLayout layout, String contents) {
        if (!TextUtils.isEmpty(contents)) {
            ((TextView) layout.getExpandedView()).setText(contents);
            layout.setVisibility(View.VISIBLE);
        }
    }

    private void populateLocation(IDeveloperProjectDetails project) {
        // replace rather than add, so calling setupDetails again swaps the map fragment instead of
        // stacking a second one.
        LocationMapFragment mapFragment = LocationMapFragment.newInstance(
                project.getLatitude(), project.getLongitude(),
                project.getDisplayedAddress(), null);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.listing_detail_location, mapFragment)
                .commit();
    }

    @Override
    public void onMapClicked() {
        GuruActivity activity = getBaseActivity();
        IDeveloperProjectDetails project = getDetails();
        // The nearby map opens only when the activity exists, reports map prerequisites and
        // details are loaded; otherwise the tap is ignored.
        if (activity != null && activity.hasMapPrerequisites() && project != null) {
            Intent intent = new Intent(activity, NearbyMapActivity.class);
            NearbyMapFragment.NearbyMapInfo mapInfo = new NearbyMapFragment.NearbyMapInfo(
                    project.getLatitude().doubleValue(), project.getLongitude().doubleValue());
            intent.putExtra(NearbyMapActivity.EXTRA_INFO, mapInfo);
            activity.startActivityWithNoTransition(intent);
        }
    }

    private void populateContactSection(IDeveloperProjectDetails project) {
        ContactFragmentDelegate.Contact contact = createContact();
        // Both cards get the same model and contact and differ only in the Lead source ("Middle"
        // or "Bottom"), which tells the two apart in lead tracking.
        if (contact != null) {
            ContactView.ViewModel model = ContactView.ViewModel.from(project);

            ContactView fullContactView = getView().findViewById(com.eldelor.android.consumer.sg.R.id.full_contact_view);
            fullContactView.setOnActionListener(getContactViewActionListener(
                    Lead.Source.create("Middle", "Card"), isNewProject()));
            fullContactView.bind(model, contact, null, getBaseActivity().getAnimUtils());
            fullContactView.setVisibility(View.VISIBLE);

            ContactView contactView = getView().findViewById(R.id.pinned_contact_view);
            contactView.setOnActionListener(getContactViewActionListener(
                    Lead.Source.create("Bottom", "Card"), isNewProject()));
            contactView.bind(model, contact, null, getBaseActivity().getAnimUtils());
            contactView.setVisibility(View.VISIBLE);
        }
    }

    public void onLinkClicked(String url) {
        WebPageActivity.start(requireContext(), url, url);
    }

    private void sendEcommerceAddToCart(String position) {
        // Skips the event while detached or before details load, since the builder needs the base
        // activity and the listing.
        if (getActivity() != null && getDetails() != null) {
            ECommerceEventBuilder builder = new ECommerceEventBuilder(getBaseActivity(),
                    getBaseActivity().getTrackableContext(),
                    RemoteConfigConstants.getExperimentMap(remoteConfigUtil),
                    getSessionHandler());
            builder.withListing(getDetails())
                .sendAddToCart(getBaseActivity(), getDetails().getId(),
                    position, getDetails().isNewProject());
        }
    }

    @Override
    protected String getInsightType() {
        return "Developer";
    }

    @Override
    protected boolean hasAgentBadge() {
        return false;
    }
}
