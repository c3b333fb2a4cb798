/*
 * Collects the attributes of one analytics event in a single string-keyed map and hands the whole
 * map to the analytics tracker under an event name. The map is filled by chainable with... and
 * set... calls that read listings, projects, agents, search criteria and campaigns. Every send...
 * method ends in send(), which passes the shared map as it stands, so attributes added by earlier
 * calls on the same instance go out with later events unless they are overwritten or removed. Many
 * events carry a JSON string under the payload key, built with Gson from a small map, and each
 * such call replaces the payload that was there before. Instances can travel in a Parcel, where
 * the map is carried as a Bundle of strings.
 */
package com.dormefen.android.apps.analytics;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dormefen.android.apps.config.RemoteConfigConstants;
import com.dormefen.android.apps.models.AutoSuggestItem;
import com.dormefen.android.apps.models.Campaign;
import com.dormefen.android.apps.models.IAgentInfo;
import com.dormefen.android.apps.models.IDeveloperProjectDetails;
import com.dormefen.android.apps.models.ListingDetailItem;
import com.dormefen.android.apps.models.NewProjectDetails;
import com.dormefen.android.apps.models.OverseasProjectDetails;
import com.dormefen.android.apps.models.PropertyDetails;
import com.dormefen.android.apps.models.SearchCriteria;
import com.dormefen.android.apps.models.SearchResultItem;
import com.dormefen.android.apps.util.Analytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.obrolio.android.analytics.Gurulytics;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.analytics.SearchVariantType;
import com.obrolio.android.core.entity.Agent;
import com.obrolio.android.core.entity.AlertParam;
import com.obrolio.android.core.entity.Listing;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A POJO that wraps up a set of data ready to be sent to the Gurulytics library. This can be
 * easier to use than passing generic maps directly to Gurulytics
 *
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class AnalyticsEventBuilder implements Parcelable {

    // Select-type labels for sendSelect. Each one ends up both as the payload Type and as an
    // eventLabel of the form "Type=<value>". SELECT_NEW_LAUNCHES is also the product that
    // withDeveloperProject writes for new projects.
    public static final String SELECT_RESIDENTIAL = "Residential";
    public static final String SELECT_COMMERCIAL = "Commercial";
    public static final String SELECT_NEW_LAUNCHES = "NewHome";
    public static final String SELECT_MORTGAGE = "Mortgage";
    public static final String SELECT_MORTGAGE_BANNER = "MortgageBanner";
    public static final String SELECT_LAST_SEARCH = "LastSearch";
    public static final String SELECT_RECOMMENDATIONS = "Recommendations";
    public static final String SELECT_SIMILAR_LISTINGS = "SimilarListings";
    public static final String SELECT_CONDO_DIRECTORY = "CondoDirectory";
    public static final String SELECT_FEATURED_PROJECTS = "FeaturedProjects";

    // Event name constants. sendAskGuruView and sendRedirectAgentNetEvent send two of them
    // directly, and the rest suit the senders that take an event name as an argument, such as
    // sendStoriesEvent.
    public static final String ACTION_LAUNCH_STORIES = "launchStories";
    public static final String ACTION_LAUNCH_NOTIFICATION = "launchNotification";
    public static final String ACTION_VIEW_DETAILS_PAGE = "viewDetailsStories";
    public static final String ACTION_VIEW_NEXT_STORY = "viewNextStory";
    public static final String ACTION_VIEW_PREVIOUS_STORY = "viewPreviousStory";
    public static final String ACTION_PAUSE_STORIES = "pauseStories";
    public static final String ACTION_CLOSE_STORIES = "closeStories";
    public static final String ACTION_VIEW_NOTIFICATION_DETAIL = "viewDetailsNotifications";
    public static final String ACTION_SHARE_STORIES = "shareStories";
    public static final String ACTION_LOAD_STORIES_PAGE = "loadStoriesPage";
    public static final String ACTION_VIEW_ASK_GURU = "askGuruView";
    public static final String ACTION_REDIRECT_AGENT_NET = "redirectAgentNetEvent";

    // Values for withInsightType, which stores them under the insightType attribute.
    public static final String LISTING_INSIGHT_TYPE = "Listing";
    public static final String PROPERTY_INSIGHT_TYPE = "Property";
    public static final String DEVELOPER_INSIGHT_TYPE = "Developer";
    public static final String AGENT_INSIGHT_TYPE = "Agent";
    public static final String ACTION_REFRESH_NOTIFICATION = "refreshNotification";
    public static final String ACTION_VIEW_STORIES_PREVIOUS_PAGE = "viewStoriesPreviousPage";
    public static final String ACTION_VIEW_STORIES_NEXT_PAGE = "viewStoriesNextPage";

    // Page-source values. withCallingSource stores a given source inside the payload under the
    // "source" key.
    public static final String PAGE_SOURCE_CONTENT_CARD = "ContentCard";
    public static final String PAGE_SOURCE_STORY = "Stories";
    // Public attribute key that sendShareEvent sets to "Unknown" before sending.
    public static final String SHARE_TYPE = "productShareType";

    // Private attribute keys and value fragments. Several values are also building blocks: SALE,
    // RENT and OPT become intents, and COMMERCIAL, HDB and CONDO are put in front of an intent to
    // form product strings such as "CommercialRent" or "HdbSale".
    private static final String ACTION_APPLY_SAVE_SEARCH = "ApplySaveSearch";
    private static final String AGENT_ID = "agentId";
    private static final String CAMPAIGN_CONTENT = "campaignContent";
    private static final String CAMPAIGN_MEDIUM = "campaignMedium";
    private static final String CAMPAIGN_NAME = "campaignName";
    private static final String CAMPAIGN_SOURCE = "campaignSource";
    private static final String COMMERCIAL = "Commercial";
    private static final String CONDO = "Condo";
    private static final String EVENT_LABEL = "eventLabel";
    private static final String EXPERIMENT = "Experiment";
    private static final String HDB = "Hdb";
    private static final String INSIGHT_TYPE = "insightType";
    private static final String INTENT_TYPE = "intentType";
    private static final String LISTING_ID = "listingId";
    // Payload key for a listing's position. The scroll events store rank + 1 under it, so a
    // zero-based rank of 0 is reported as 1.
    private static final String LISTING_POSITION = "rank";
    private static final String NEW_LAUNCH = "newLaunch";
    private static final String OPT = "Opt";
    private static final String OTHER = "Other";
    private static final String PAGE_SOURCE = "source";
    private static final String PAYLOAD = "payload";
    private static final String PRODUCT = "product";
    private static final String PROPERTY_TYPE = "propertyType";
    private static final String RENT = "Rent";
    private static final String RESIDENTIAL = "Residential";
    private static final String SALE = "Sale";
    private static final String SCREEN_NAME = "screenName";
    private static final String SEARCH_QUERY = "searchQuery";
    private static final String SPOTLIGHT_IMAGE_NUMBER = "spotlightImageNumber";
    private static final String STATUS_CODE = "statusCode";
    private static final String STORIES_PAGE_NUMBER = "pageNumberOfStory";
    private static final String TIER = "tier";
    private static final String TOTAL_VALUE = "totalValue";
    private static final String TURBO_IMAGE_NUMBER = "turboImageNumber";

    // Parcelable factory. createFromParcel rebuilds an instance from the Bundle that writeToParcel
    // wrote.
    public static final Creator<AnalyticsEventBuilder> CREATOR = new Creator<AnalyticsEventBuilder>() {
        @Override
        public AnalyticsEventBuilder createFromParcel(Parcel in) {
            return new AnalyticsEventBuilder(in);
        }

        @Override
        public AnalyticsEventBuilder[] newArray(int size) {
            return new AnalyticsEventBuilder[size];
        }
    };

    /**
     * The data that will end up being sent to Gurulytics as custom attributes.  This should be
     * kept private to prevent this map being set to null and throwing a {@link NullPointerException}
     * in the aforementioned underlying library.
     *
     * This field cannot be made {@link Parcelable}, so we handle this manually in the
     * {@link #writeToParcel(Parcel, int)} and protected <i>de-serialising</i> constructor.
     */
    private final Map<String, Object> data = new ArrayMap<>();

    // Reads back the Bundle written by writeToParcel and copies each entry into the map.
    // writeToParcel stores every value as a string, so numbers and booleans come back as their
    // toString() text, and entries that were null are absent. The class's own loader is passed so
    // the Bundle can unparcel its contents.
    protected AnalyticsEventBuilder(Parcel in) {
        data.clear();
        Bundle bundle = in.readBundle(getClass().getClassLoader());
        for(String key : bundle.keySet()) {
            data.put(key, bundle.get(key));
        }
    }

    // Starts a builder for a new event. With a non-null config util, the current experiment map is
    // serialised to JSON and stored under the Experiment key, so every event sent from this
    // instance carries it. With null, the map starts empty.
    public AnalyticsEventBuilder(RemoteConfigUtil rcu) {
        if(rcu != null) {
            Map<String, String> experiments = RemoteConfigConstants.getExperimentMap(rcu);
            data.put(EXPERIMENT, getGson().toJson(experiments));
        }
    }

    // No file descriptors are written, so no content flags are reported.
    @Override
    public int describeContents() {
        return 0;
    }

    // Flattens the map into a Bundle of strings. Each non-null value is written as its toString()
    // text, and null values are skipped because calling toString() on them would throw. For
    // example, a Long price of 1500000 is written as "1500000" and is read back as a String.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        for(Map.Entry<String, Object> entry : data.entrySet()) {
            if(entry.getValue() == null) continue;
            bundle.putString(entry.getKey(), entry.getValue().toString());
        }
        dest.writeBundle(bundle);
    }

    /**
     * Sends the analytics event to the remote server via Gurulytics under this specified event
     * name.
     * @param eventName The name of the remote event to be sent
     */
    protected void send(Context context, String eventName) {
        // Passes the live map itself, so the event carries every attribute gathered so far on this
        // instance.
        Gurulytics.getInstance(context).track(eventName, data);
    }

    /**
     * Adds in the mandatory screen name parameter, plus campaign params if present in the
     * trackable context.
     */
    public AnalyticsEventBuilder withTrackableContext(Analytics.TrackableContext context) {
        // The screen name is always written, and context must be non-null or this throws. The four
        // campaign fields are written only when a campaign is present, so a context without a
        // campaign leaves in place any campaign fields from an earlier call.
        data.put(SCREEN_NAME, context.getName());
        Campaign c = context.getCampaign();
        if(c != null) {
            data.put(CAMPAIGN_SOURCE, c.getSource());
            data.put(CAMPAIGN_MEDIUM, c.getMedium());
            data.put(CAMPAIGN_NAME, c.getName());
            data.put(CAMPAIGN_CONTENT, c.getContent());
        }
        return this;
    }

    /**
     * Adds in the wanted category type to indicate which group of objects we are discussing in the
     * insight event.
     * @param type An InsightCategoryType field to be added into the data.
     */
    public AnalyticsEventBuilder withInsightType(@InsightType String type) {
        // Replaces any insight type set earlier on this instance.
        data.put(INSIGHT_TYPE, type);
        return this;
    }

    /**
     * Extracts product, intent and tier information from a listing, where present.
     * @param listing The listing to extract information from.
     */
    public AnalyticsEventBuilder withListing(SearchResultItem listing) {
        // A null listing leaves the map untouched, so attributes from earlier calls stay.
        if(listing == null) return this;
        String intent = null;
        // The type code is matched case-insensitively against "Sale" and "Rent" and normalised to
        // those spellings; any other code leaves intent null. For example, a type code "sale"
        // gives intent "Sale".
        if(SALE.equalsIgnoreCase(listing.getListingTypeCode())) {
            intent = SALE;
        } else if(RENT.equalsIgnoreCase(listing.getListingTypeCode())) {
            intent = RENT;
        }

        // Compute the product
        String product = intent;
        // Commercial listings get the intent with a prefix, so a commercial rental gives product
        // "CommercialRent". Residential listings use the bare intent.
        if(listing.isCommercial()) {
            product = COMMERCIAL + intent;
        }

        // These eight keys are written even when the value is null, which replaces any value an
        // earlier call put there.
        data.put(PRODUCT, product);
        data.put(INTENT_TYPE, intent);
        data.put(LISTING_ID, listing.getId());
        data.put(TOTAL_VALUE, listing.getRawPrice());
        data.put(STATUS_CODE, listing.getStatusCode());
        data.put(PROPERTY_TYPE, listing.getPropertyType());
        data.put(AGENT_ID, listing.getAgentId());
        data.put(TIER, listing.getTier());
        return this;
    }

    // Applies the same mapping as the SearchResultItem overload to the core Listing entity,
    // reading its type code, property type text and the nested agent's id. A listing with no agent
    // records a null agentId.
    public AnalyticsEventBuilder withListing(Listing listing) {
        if(listing == null) return this;
        String intent = null;
        if(SALE.equalsIgnoreCase(listing.getTypeCode())) {
            intent = SALE;
        } else if(RENT.equalsIgnoreCase(listing.getTypeCode())) {
            intent = RENT;
        }

        // Compute the product
        String product = intent;
        if(listing.isCommercial()) {
            product = COMMERCIAL + intent;
        }

        data.put(PRODUCT, product);
        data.put(INTENT_TYPE, intent);
        data.put(LISTING_ID, listing.getId());
        data.put(TOTAL_VALUE, listing.getRawPrice());
        data.put(STATUS_CODE, listing.getStatusCode());
        data.put(PROPERTY_TYPE, listing.getPropertyTypeText());
        data.put(AGENT_ID, listing.getAgent() != null ? listing.getAgent().getId() : null);
        data.put(TIER, listing.getTier());
        return this;
    }

    /**
     * Sends the Search Event.
     * @param searchCriteria SearchCriteria which contains search params.
     */
    public void sendSearchEvent(Context context, String searchId, SearchCriteria searchCriteria,
            long resultSize, SearchVariantType searchVariantType, boolean applySavedSearch) {
        // Product and intent are set first, from setProductFromSearchCriteria. searchCriteria must
        // be non-null here, because the lines that follow dereference it.
        setProductFromSearchCriteria(searchCriteria);

        // Set searchQuery into data, but this is not from createPayloadWithSearchCriteria
        if (searchCriteria.getAutoSuggestItem() != null) {
            // The auto-suggest display text also goes into the top-level searchQuery attribute,
            // apart from the Location field inside the payload.
            data.put(SEARCH_QUERY, searchCriteria.getAutoSuggestItem().getDisplayText());
        }

        // resultSize is boxed into the Long parameter, so ResultCount is always present in the
        // payload for this event.
        createPayloadWithSearchCriteria(searchId, searchCriteria, resultSize,searchVariantType,applySavedSearch);

        // getNewProject returns a Boolean that may be null, and null counts as not new. The flag
        // is set here as a top-level attribute and also inside the payload.
        if (searchCriteria.getNewProject() != null && searchCriteria.getNewProject()) {
            data.put(NEW_LAUNCH, "1");
        }

        send(context, "searchEvent");
    }

    // Builds the search payload from the criteria's filters, serialises it to JSON and stores it
    // under the payload key, replacing any earlier payload. A null searchId or resultSize leaves
    // out SearchId or ResultCount. The other getters are put as they return. searchVariantType
    // must be non-null, because its name() is recorded as FilterVersion.
    public void createPayloadWithSearchCriteria(String searchId, SearchCriteria searchCriteria,
            Long resultSize, SearchVariantType searchVariantType, boolean applySavedSearch) {
        Map<String, Object> map = new ArrayMap<>();

        if(searchId != null) {
            map.put("SearchId", searchId);
        }

        // Intent is Rent when isForRent() is true, otherwise Sale. Page is Commercial only for the
        // exact market string "commercial", otherwise Residential.
        map.put("Intent", searchCriteria.isForRent() ? RENT : SALE);
        map.put("Page", "commercial".equals(searchCriteria.getMarket()) ? COMMERCIAL : RESIDENTIAL);
        
        if (resultSize != null) {
            map.put("ResultCount", resultSize);
        }

        map.put("FreeText", searchCriteria.getFreeText());
        map.put("MinPrice", searchCriteria.getMinPrice());
        map.put("MaxPrice", searchCriteria.getMaxPrice());
        map.put("Bed", searchCriteria.getBeds());
        map.put("Bath", searchCriteria.getBaths());
        // Payload names differ from the getters: the getMinSize/getMaxSize values are recorded as
        // MinFloor/MaxFloor, and getMinTop/getMaxTop as MinConstructed/MaxConstructed.
        map.put("MinFloor", searchCriteria.getMinSize());
        map.put("MaxFloor", searchCriteria.getMaxSize());
        map.put("MinPSF", searchCriteria.getMinPricePerArea());
        map.put("MaxPSF", searchCriteria.getMaxPricePerArea());
        map.put("Tenure", searchCriteria.getSelection(SearchCriteria.MultiChoiceCriteriaType.tenure));
        map.put("Furnishing", searchCriteria.getFurnishing());
        map.put("MinConstructed", searchCriteria.getMinTop());
        map.put("MaxConstructed", searchCriteria.getMaxTop());
        map.put("MinLand", searchCriteria.getMinSizeLand());
        map.put("MaxLand", searchCriteria.getMaxSizeLand());
        map.put("PropertyId", searchCriteria.getPropertyId());
        map.put("District", searchCriteria.getDistrictCodes());
        map.put("Region", searchCriteria.getRegionCode());
        map.put("Area", searchCriteria.getAreaCodes());
        map.put("HdbEstate", searchCriteria.getHdbEstates());
        map.put("LeaseTerm", searchCriteria.getLeaseTerm());
        map.put("FloorLevel", searchCriteria.getFloorLevel());
        map.put("FilterVersion", searchVariantType.name());
        map.put("fromSavedSearch", applySavedSearch);

        // HDB property type "H" reads its sub-types from the hdbtype selection; every other type
        // reads propertysubtype.
        final SearchCriteria.MultiChoiceCriteriaType subType = "H".equals(searchCriteria.getPropertyType())
                ? SearchCriteria.MultiChoiceCriteriaType.hdbtype
                : SearchCriteria.MultiChoiceCriteriaType.propertysubtype;
        // When usePropertySubTypeAny is set, the type-code tags take the place of the selection.
        // They are copied into a HashSet, which drops duplicates and order.
        Set<?> selection = searchCriteria.usePropertySubTypeAny
                ? new HashSet<>(Arrays.asList(searchCriteria.getPropertyTypeCodeForTags())) : searchCriteria.getSelection(subType);
        // Type precedence: a non-empty selection set wins. Otherwise the raw property type is
        // used, unless it is one of the catch-all codes ALL_R or ALL_C. Example: property type "N"
        // with no sub-types selected gives Type "N".
        if (selection != null && !selection.isEmpty()) {
            map.put("Type", selection);
        } else if (!"ALL_R".equals(searchCriteria.getPropertyType())
                && !"ALL_C".equals(searchCriteria.getPropertyType())) {
            map.put("Type", searchCriteria.getPropertyType());
        }

        // Covers the catch-all codes and a null property type, so Type is always present. For
        // example, ALL_R with no selection ends up as "All".
        if (map.get("Type") == null) {
            map.put("Type", "All");
        }

        AutoSuggestItem autoSuggestItem = searchCriteria.getAutoSuggestItem();

        if (autoSuggestItem != null) {
            // Only the two MRT object types add station data. A plain station records its object
            // id with experiment "default"; the other type records its tracking values with
            // "variant_a". All other types add nothing here.
            switch (autoSuggestItem.getObjectType()) {
                case MRT_STATION: {
                    map.put("MrtBtsStation", autoSuggestItem.getObjectId());
                    map.put("mrt_search_experiment", "default");
                    break;
                }
                case ANDROID_MRT_SEARCH: {
                    map.put("MrtBtsStation", autoSuggestItem.getTrackingValues());
                    map.put("mrt_search_experiment", "variant_a");
                    break;
                }
                default:
                    break;
            }
            // Location is recorded for any auto-suggest item, whatever its type.
            map.put("Location", searchCriteria.getAutoSuggestItem().getDisplayText());
        }

        if (searchCriteria.getNewProject() != null && searchCriteria.getNewProject()) {
            map.put("NewProject", "1");
        }

        // getGson builds a fresh Gson with the default long policy, so longs stay JSON numbers.
        Gson gson = getGson();
        data.put(PAYLOAD, gson.toJson(map));
    }



    /**
     * Adds in telemetry from a {@link ListingDetailItem} object onto the event.
     * @param item The listing detail item to extract product info from
     */
    public AnalyticsEventBuilder withListingDetails(ListingDetailItem item) {
        // Unlike withListing, this maps a Sale whose sub-type is Opt to intent "Opt", and an
        // unknown type code to an empty string rather than null. item must be non-null, and so
        // must its agent info.
        String intent;

        if(SALE.equalsIgnoreCase(item.getTypeCode())) {
             if(OPT.equalsIgnoreCase(item.getSubTypeCode())) {
                 intent = OPT;
             } else {
                 intent = SALE;
             }
        } else if(RENT.equalsIgnoreCase(item.getTypeCode())) {
            intent = RENT;
        } else {
            intent = "";
        }

        // Commercial items get the intent with a prefix; for example, a commercial Opt item gives
        // product "CommercialOpt".
        String product = intent;
        if(item.isCommercial()) {
            product = COMMERCIAL + intent;
        }

        data.put(PRODUCT, product);
        data.put(INTENT_TYPE, intent);
        data.put(LISTING_ID, item.getId());
        // Total value comes from getPrice here, not from a raw price as in withListing.
        data.put(TOTAL_VALUE, item.getPrice());
        data.put(STATUS_CODE, item.getStatusCode());
        // The property sub-type is preferred. The main type is used only when the sub-type is null
        // or empty.
        data.put(PROPERTY_TYPE, TextUtils.isEmpty(item.getPropertySubType()) ? item.getPropertyType() : item.getPropertySubType());
        data.put(AGENT_ID, item.getAgentInfo().getAgentId());
        data.put(TIER, item.getTier());
        return this;
    }

    /**
     * Adds in the information from a developer project.
     * @param project The {@link IDeveloperProjectDetails} from which to extract information.
     */
    public AnalyticsEventBuilder withDeveloperProject(IDeveloperProjectDetails project) {
        // Only the two known project classes are accepted. New projects give product "NewHome"
        // with intent "New Projects", and overseas projects give "Overseas" for both. Any other
        // implementation, null included, throws IllegalArgumentException before the map is
        // changed.
        if(project instanceof NewProjectDetails) {
            data.put(PRODUCT, SELECT_NEW_LAUNCHES);
            data.put(INTENT_TYPE, "New Projects");
        } else if(project instanceof OverseasProjectDetails) {
            data.put(PRODUCT, "Overseas");
            data.put(INTENT_TYPE, "Overseas");
        } else {
            throw new IllegalArgumentException("Unknown IDeveloperProject");
        }
        // The developer id is stored under agentId, so project events reuse the keys of listing
        // events.
        data.put(LISTING_ID, project.getId());
        data.put(AGENT_ID, project.getDeveloperId());
        return this;
    }

    /**
     * Adds in information from a PropertyDetails POJO.
     * @param property The property details from which information will be extracted.
     */
    public AnalyticsEventBuilder withProperty(PropertyDetails property) {
        // A property id of 0 is treated as unset, and the PG property id is used instead.
        data.put(PRODUCT, OTHER);
        data.put(LISTING_ID, property.getPropertyId() != 0
            ? property.getPropertyId()
            : property.getPropertyIdPg());
        return this;
    }

    /**
     * Sets the agent ID.
     * @param info The agent info from which the ID will be extracted.
     */
    public AnalyticsEventBuilder withAgent(IAgentInfo info) {
        // Agent events get product "Other"; info must be non-null.
        data.put(PRODUCT, OTHER);
        data.put(AGENT_ID, info.getAgentId());
        return this;
    }

    /**
     * Extracts telemetry from an {@link Agent} object.
     * @param agent The agent from which to extract critical information.
     */
    public AnalyticsEventBuilder withAgent(Agent agent) {
        // Same as the IAgentInfo overload, reading the id from the core Agent entity; agent must
        // be non-null.
        data.put(PRODUCT, OTHER);
        data.put(AGENT_ID, agent.getAgentId());
        return this;
    }

    public AnalyticsEventBuilder withCallingSource(String source) {
        // A null source leaves any existing payload as it is. Otherwise the payload becomes JSON
        // holding only the source, replacing whatever payload was there; for example, "Stories"
        // gives {"source":"Stories"}.
        if (source != null) {
            Map<String, Object> payloadMap = new ArrayMap<>();
            payloadMap.put(PAGE_SOURCE, source);
            data.put(PAYLOAD, new Gson().toJson(payloadMap));
        }
        return this;
    }

    public void sendScreenView(Context context) {
        // Sends the openScreen event with the attributes already in the map.
        send(context, "openScreen");
    }

    public void sendSelectSimilarListing(Context context, Integer listPosition) {
        // Guard used by the listing-detail select events. The product key must already be in the
        // map, written by withListingDetails or by any other call that sets it; otherwise
        // IllegalStateException is thrown and nothing is sent.
        if(!data.containsKey(PRODUCT)) {
            throw new IllegalStateException("withListingDetails must be called first.");
        }
        // The product already in the map is passed back in, so sendSelect writes it again
        // unchanged.
        sendSelect(context, data.get( PRODUCT ).toString(), "ListingDetail",
                SELECT_SIMILAR_LISTINGS, listPosition);
    }

    public void sendSelectHomeItem(Context context, @SelectType String type, Integer listPosition) {
        // Home selections use "Home" as both product and screen, overwriting any product set
        // earlier.
        sendSelect(context, "Home","Home", type, listPosition);
    }

    public void sendSelectMortgage(Context context) {
        if(!data.containsKey(PRODUCT)) {
            throw new IllegalStateException("withListingDetails must be called first.");
        }
        sendSelect(context, data.get( PRODUCT ).toString(), "ListingDetail",
                SELECT_MORTGAGE, null);
    }

    public void sendSelectMortgageBanner(Context context) {
        if(!data.containsKey(PRODUCT)) {
            throw new IllegalStateException("withListingDetails must be called first.");
        }
        sendSelect(context, data.get( PRODUCT ).toString(), "ListingDetail",
                SELECT_MORTGAGE_BANNER, null);
    }

    // Writes product, an eventLabel of the form "Type=<type>" and a JSON payload, then sends
    // Select. Position is stored as a string and left out when null. For example, type
    // SimilarListings at position 3 gives a payload with Screen "ListingDetail", Type
    // "SimilarListings" and Position "3", and the label "Type=SimilarListings".
    private void sendSelect(Context context, String product, String screen,
            @SelectType String type, Integer position) {
        data.put(PRODUCT, product);
        data.put(EVENT_LABEL, "Type=" + type);
        Map<String, Object> payloadMap = new ArrayMap<>();
        payloadMap.put("Screen", screen);
        payloadMap.put("Type", type);
        if (position != null){
            payloadMap.put("Position", String.valueOf(position));
        }
        data.put(PAYLOAD, new Gson().toJson(payloadMap));

        send(context, "Select");
    }


    // The event name is the lead type itself. The payload holds the source's toString() under Loc
    // and the type under Type. isNewLaunch can only add the newLaunch flag; false does not remove
    // a flag set earlier.
    public void sendLead(Context context, Lead.Source source, @Lead.Type String type, boolean isNewLaunch) {
        Map<String, Object> payloadMap = new ArrayMap<>();
        payloadMap.put("Loc", source.toString());
        payloadMap.put("Type", type);
        data.put(PAYLOAD, new Gson().toJson(payloadMap));

        if (isNewLaunch) {
            data.put(NEW_LAUNCH, "1");
        }

        send(context, type);
    }

    // A null lead sends nothing, although the newLaunch flag may still be added to the map. With a
    // lead, the payload is whatever its preparePayload map serialises to, and the event name is
    // its lead type.
    public void sendLead(Context context, Lead lead, boolean isNewLaunch) {
        if (lead != null) {

            Map<String, Object> payloadMap = lead.preparePayload();
            String payload = new Gson().toJson(payloadMap);
            data.put(PAYLOAD, payload);
        }

        if (isNewLaunch) {
            data.put(NEW_LAUNCH, "1");
        }
        if (lead != null) {
            send(context, lead.getLeadType());
        }
    }

    public void sendShareEvent(Context context) {
        // The share type is fixed to "Unknown" for every share sent through here.
        data.put(SHARE_TYPE, "Unknown");
        send(context, "productShareEvent");
    }

    public void sendShortlistEvent(Context context) {
        // Adds nothing of its own, so the event carries only attributes set by earlier calls.
        send(context, "productShortlistEvent");
    }

    /** TODO digest down these parameters into a cohesive object. This will help to straighten out
     * what are pretty loose directives.
     */
    public AnalyticsEventBuilder sendSpotlightImageScroll(Context context, Listing listing, int rank, int imageNumber) {
        // Null and turbo listings send nothing here; the turbo case is handled by
        // sendTurboImageScroll.
        if (listing != null && !listing.isTurbo()) {
            String tempIntent = "";

            if (SALE.equalsIgnoreCase(listing.getTypeCode())) {
                tempIntent = SALE;
            } else if (RENT.equalsIgnoreCase(listing.getTypeCode())) {
                tempIntent = RENT;
            }
            // Product is set only for Sale or Rent type codes, so any other code keeps the product
            // that was there. Unlike withListing, commercial listings get no prefix here.
            if(!TextUtils.isEmpty(tempIntent)) {
                data.put(PRODUCT, tempIntent);
            }
            // Image number and rank come in zero-based and are reported one-based: imageNumber 0
            // and rank 4 are sent as 1 and 5.
            data.put(SPOTLIGHT_IMAGE_NUMBER, imageNumber + 1);
            Map<String, Object> payloadMap = new ArrayMap<>();
            payloadMap.put(LISTING_POSITION,rank + 1);
            payloadMap.put(LISTING_ID,listing.getId());
            data.put(PAYLOAD, new Gson().toJson(payloadMap));
            send(context, "spotlightScrollEvent");
        }
        return this;
    }

    public void sendTurboImageScroll(Context context, Listing listing, int rank, int imageNumber) {
        if (listing != null && listing.isTurbo()) {
            // Turbo listings get all of the withListing attributes before the scroll data;
            // spotlight scrolls do not.
            withListing(listing);
            data.put(TURBO_IMAGE_NUMBER, imageNumber + 1);
            Map<String, Object> payloadMap = new ArrayMap<>();
            payloadMap.put(LISTING_POSITION,rank + 1);
            payloadMap.put(LISTING_ID, listing.getId());
            data.put(PAYLOAD, new Gson().toJson(payloadMap));
            send(context, "turboScrollEvent");
        }
    }

    public void sendGalleryEvent(Context context, String id, String typeCode, boolean isOpen) {
        // Product is set only for a Sale or Rent type code, and listingId only for a non-empty id,
        // so other inputs keep the values from earlier calls.
        String tempIntent = "";

        if (SALE.equalsIgnoreCase(typeCode)) {
            tempIntent = SALE;
        } else if (RENT.equalsIgnoreCase(typeCode)) {
            tempIntent = RENT;
        }
        if(!TextUtils.isEmpty(tempIntent)) {
            data.put(PRODUCT, tempIntent);
        }
        if (!TextUtils.isEmpty(id)){
            data.put(LISTING_ID, id);
        }
        // isOpen picks the open or close event name; both carry the same attributes.
        if (isOpen) {
            send(context, "galleryOpenEvent");
        } else {
            send(context, "galleryCloseEvent");
        }
    }

    public void sendCountrySwitchEvent(Context context, String fromCountry, String toCountry) {
        data.put( PRODUCT, "App" );
        // Country codes are upper-cased with the default locale, and both must be non-null.
        data.put("fromCountry", fromCountry.toUpperCase());
        data.put("toCountry", toCountry.toUpperCase());
        send(context, "countrySelectEvent");
    }

    /**
     * Extracts alert parameters from an object into the payload.
     * @param alertParams The alert params object from which to extract information.
     */
    public AnalyticsEventBuilder withAlertParams(AlertParam alertParams) {
        // Serialises the whole alert params object with a plain Gson, replacing any earlier
        // payload.
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();

        data.put(PAYLOAD, gson.toJson(alertParams));

        return this;
    }

    public void sendOnSavedAlertEvent(Context context) {
        // Sent under the ApplySaveSearch name, carrying whatever payload withAlertParams or
        // another call left in the map.
        send(context, ACTION_APPLY_SAVE_SEARCH);
    }

    public void sendStoriesEvent(Context context, @StoryEvent String storyEvent, int pageNumberOfStory) {
        // Send event to gurulytic
        Map payloadMap = null;

        // -1 means no page number. In that case no payload is written, and any earlier payload is
        // sent as it is. Otherwise, page 2 for example gives {"pageNumberOfStory":2}.
        if (pageNumberOfStory != -1 ) {
            payloadMap = new ArrayMap<>();
            payloadMap.put(STORIES_PAGE_NUMBER, pageNumberOfStory);
        }

        if (payloadMap != null) {
            data.put(PAYLOAD, new Gson().toJson(payloadMap));
        }

        // The event name is the caller's storyEvent string.
        send(context,storyEvent);
    }

    public void sendAttemptSort(Context context, SearchCriteria searchCriteria) {
        // Attempt events carry only product and intent from the criteria, plus what is already in
        // the map.
        setProductFromSearchCriteria(searchCriteria);
        send(context, "attemptSort");
    }

    /**
     * Sends the attemptQuickFilter event with product and intent information from a search criteria.
     * @param searchCriteria The criteria from which to extract critical information.
     */
    public void sendAttemptQuickFilter(Context context, SearchCriteria searchCriteria) {
        setProductFromSearchCriteria(searchCriteria);
        send(context, "attemptQuickFilter");
    }

    public void sendAttemptMoreFilter(Context context, SearchCriteria searchCriteria) {
        setProductFromSearchCriteria(searchCriteria);
        send(context, "attemptMoreFilter");
    }

    public void sendApplyQuickFilter(Context context, SearchCriteria searchCriteria, SearchVariantType searchVariantType) {
        setProductFromSearchCriteria(searchCriteria);
        // Apply events add the full criteria payload, with no search id or result count and with
        // fromSavedSearch false.
        createPayloadWithSearchCriteria(null, searchCriteria, null,searchVariantType,false);
        send(context, "applyQuickFilter");
    }

    public void sendApplyMoreFilter(Context context, SearchCriteria searchCriteria, SearchVariantType searchVariantType) {
        setProductFromSearchCriteria(searchCriteria);
        createPayloadWithSearchCriteria(null,searchCriteria,null,searchVariantType,false);
        send(context, "applyMoreFilter");
    }

    public void sendApplySort(Context context, String sortType) {
        // The sort type is stored as the raw payload string, not as JSON.
        data.put(PAYLOAD, sortType);

        send(context, "applySort");
    }

    public void sendRedirectAgentNetEvent(Context context) {
        send(context, ACTION_REDIRECT_AGENT_NET);
    }


    /**
     * Sets the Product and Intent information from a SearchCiteria object. This is useful in
     * particular for an event which doesn't accept any other data.
     */
    public AnalyticsEventBuilder setProductFromSearchCriteria(SearchCriteria searchCriteria) {
        // A null criteria changes nothing. Product is a prefix plus the intent, and intentType is
        // the intent, with a prefix only for the commercial market. Examples: commercial rent
        // gives product "CommercialRent" and intentType "CommercialRent"; a residential HDB sale
        // gives "HdbSale" and "Sale"; type "N" for rent gives "CondoRent"; any other residential
        // type gives just "Sale" or "Rent".
        if(searchCriteria != null) {
            String intent;
            if(searchCriteria.isForRent()) {
                intent = RENT;
            } else {
                intent = SALE;
            }

            String product;
            String intentType = intent;
            // The commercial market check comes first, so a commercial search never gets the Hdb
            // or Condo prefix.
            if("commercial".equals(searchCriteria.getMarket())) {
                intentType = COMMERCIAL + intent;
                product = COMMERCIAL;
            } else if("H".equals(searchCriteria.getPropertyType())) {
                product = HDB;
            } else if("N".equals(searchCriteria.getPropertyType())) {
                product = CONDO;
            } else {
                product = "";
            }

            data.put(PRODUCT, product + intent);
            data.put(INTENT_TYPE, intentType);
        }

        return this;
    }

    /**
     * Send event for hiding a listing
     */
    public void sendHideListing(Context context, Listing listing) {
        // Each hide or restore sender writes the listing attributes and then sends. A null listing
        // leaves earlier attributes in place.
        withListing(listing);
        send(context, "hideListing");
    }

    public void sendHideListingMaxLimitWarningShown(Context context, Listing listing) {
        withListing(listing);
        send(context, "hideListingMaximumLimitWarning");
    }

    public void sendRestoreListing(Context context, Listing listing) {
        withListing(listing);
        send(context, "restoreListing");
    }
    /**
     * For event when the feedback dialog is shown
     */
    public void sendHideListingReasonAttempted(Context context, Listing listing) {
        withListing(listing);
        send(context, "hideListingAttemptReason");
    }

    /**
     * Event when the "Hide listing" is clicked and the feedback is submitted.
     * Feedback could be empty text
     */
    public void sendHideListingReasonSubmitted(Context context, Listing listing, String reason, String feedback) {
        withListing(listing);
        Map<String, Object> valueMap = new ArrayMap<>();
        // An empty or null reason or feedback is left out, so when both are empty the payload is
        // {}.
        if (!TextUtils.isEmpty(reason)) {
            valueMap.put("reason", reason);
        }
        if (!TextUtils.isEmpty(feedback)) {
            valueMap.put("review", feedback);
        }
        Gson gson = getGson();
        data.put(PAYLOAD, gson.toJson(valueMap));
        send(context, "hideListingSubmitReason");
    }

    /**
     * Event when the feedback is reverted
     */
    public void sendFeedbackReverted(Context context, Listing listing, FeedbackType revertedAction) {
        withListing(listing);
        Map<String, Object> valueMap = new ArrayMap<>();
        // The enum constant's name, upvote or downvote, is recorded; revertedAction must be
        // non-null.
        valueMap.put("revertedFeedback", revertedAction.name());
        Gson gson = getGson();
        data.put(PAYLOAD, gson.toJson(valueMap));
        send(context, "hideListingRevertFeedback");
    }

    /**
     * Event when the feedback is confirmed
     */
    public void sendFeedbackSubmitted(Context context, Listing listing, FeedbackType feedbackType) {
        withListing(listing);

        Map<String, Object> valueMap = new ArrayMap<>();
        // Records the confirmed kind by its constant name; feedbackType must be non-null.
        valueMap.put("feedback", feedbackType.name());
        Gson gson = getGson();
        data.put(PAYLOAD, gson.toJson(valueMap));

        send(context, "hideListingSubmitFeedback");
    }

    public void sendZeroSearchResultEditFilter(Context context, SearchVariantType searchVariantType, SearchCriteria searchCriteria) {
        setProductFromSearchCriteria(searchCriteria);
        // Zero-result filter events use the same payload shape as the apply-filter events.
        createPayloadWithSearchCriteria(null, searchCriteria,null,searchVariantType,false);

        send(context, "zeroSearchEditFilter");
    }

    public void sendZeroSearchResultViewMoreFilter(Context context, SearchVariantType searchVariantType, SearchCriteria searchCriteria) {
        setProductFromSearchCriteria(searchCriteria);
        createPayloadWithSearchCriteria(null,searchCriteria,null,searchVariantType,false);

        send(context, "zeroSearchViewMoreFilter");
    }

    public void sendZeroSearchResultViewAllRecommendations(Context context, SearchCriteria searchCriteria) {
        // Carries product and intent only, with no payload of its own.
        setProductFromSearchCriteria(searchCriteria);

        send(context, "zeroSearchViewAllRecommendations");
    }

    public void sendContentCardEvent(Context context, @ContentCardEvent String event) {
        // The event name is the caller's string, sent with the attributes already in the map.
        send(context, event);
    }

    // Marker annotations for String parameters that show which constants a caller should pass.
    // They declare no elements, and nothing in this class checks them.
    @interface StoryEvent {
    }

    @interface SelectType {
    }

    public @interface InsightType {
    }

    // Feedback kinds; the feedback events record their lower-case names.
    public enum FeedbackType {
        upvote,
        downvote
    }

    public @interface ContentCardEvent {
    }

    // Builds a new Gson on each call. LongSerializationPolicy.DEFAULT writes long values as JSON
    // numbers rather than strings.
    private Gson getGson() {
        return new GsonBuilder()
            .setLongSerializationPolicy(LongSerializationPolicy.DEFAULT)
            .create();
    }

    /*
    Sends the askGuruView event
     */
    public void sendAskGuruView(Context context) {
        // Sends the ask-guru view event with the attributes already in the map.
        send(context, ACTION_VIEW_ASK_GURU);
    }

    public void sendListingFeedbackAttempt(Context context, String feedback) {
        Map<String, Object> valueMap = new ArrayMap<>();
        // Unlike the submit-reason events, the feedback is put into the payload even when empty.
        valueMap.put("feedback", feedback);
        Gson gson = getGson();
        data.put(PAYLOAD, gson.toJson(valueMap));

        send(context, "listingFeedbackAttempt");
    }

    public void sendListingFeedbackLoginAttempt(Context context) {
        // Removes the payload from any earlier call, so these login and hide events are sent
        // without one while the other attributes stay.
        data.remove(PAYLOAD);
        send(context, "listingFeedbackLoginAttempt");
    }

    public void sendListingFeedbackLoginSuccess(Context context) {
        data.remove(PAYLOAD);
        send(context, "listingFeedbackLoginSuccess");
    }

    public void sendListingFeedbackSubmitReason(Context context, String reason, String feedback) {
        Map<String, Object> valueMap = new ArrayMap<>();
        // Same reason and review rules as the hide-listing submit event, but no listing attributes
        // are added here.
        if (!TextUtils.isEmpty(reason)) {
            valueMap.put("reason", reason);
        }
        if (!TextUtils.isEmpty(feedback)) {
            valueMap.put("review", feedback);
        }
        Gson gson = getGson();
        data.put(PAYLOAD, gson.toJson(valueMap));

        send(context, "listingFeedbackSubmitReason");
    }

    public void sendListingFeedbackHideListing(Context context) {
        data.remove(PAYLOAD);
        send(context, "listingFeedbackHideListing");
    }
}
