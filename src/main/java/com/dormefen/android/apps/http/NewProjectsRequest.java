/*
 * Builds cached HTTP requests for new-project listings and turns their JSON into a NewProjectList.
 * Builder targets the developer-projects list endpoint and can add criteria, location, paging,
 * limit and sort parameters. FeaturedBuilder targets the featured-projects endpoint under the
 * selected country and the homepage block. Each builder hands the request a response class, and
 * parseJson uses that class to choose between two parsers. Both parsers map raw listings to
 * NewProject objects through the developer property-type reference data.
 * createRecommendationsRequest is a shortcut that feeds one project's location and type back
 * through Builder.
 */
package com.dormefen.android.apps.http;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dormefen.android.apps.BaseObroLioApplication;
import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.data.content.IContext;
import com.dormefen.android.apps.models.DeveloperProject;
import com.dormefen.android.apps.models.DeveloperProjectList;
import com.dormefen.android.apps.models.FeaturedProjectList;
import com.dormefen.android.apps.models.NewProject;
import com.dormefen.android.apps.models.NewProjectDetails;
import com.dormefen.android.apps.models.NewProjectList;
import com.dormefen.android.apps.models.ProjectCriteria;
import com.dormefen.android.apps.models.ReferenceDataArrayList;
import com.dormefen.android.apps.models.SortChoice;
import com.dormefen.android.apps.util.LocaleManager;
import com.dormefen.android.apps.util.ReferenceDataUtil;
import com.dormefen.android.apps.util.SessionManager;

import java.io.IOException;
import java.util.HashMap;

public class NewProjectsRequest extends CachableRequest<NewProjectList> {
    private static final String BLOCK_HOME_PAGE = "homepage";
    private static final String FORMAT_APPSSEARCHRESULT = "appssearchresult";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String COUNTRY = "targetCountry";
    private static final String REGION_CODE = "regionCode";
    private static final String DISTRICT_CODE = "districtCode";
    private static final String USER_ID = "userId";
    private static final String LIMIT = "limit";
    private static final String PAGE = "page";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String DISTANCE = "distance";
    /**
     * Picks the parser in parseJson; the superclass is always given NewProjectList.class, so this
     * field alone decides whether the body is read as a developer list or a featured list.
     */
    private final Class mResponseClass;
    private static final String FORMAT = "format";
    private static final String LOCALE = "locale";
    private static final String SORT = "sort";
    private static final String ORDER = "order";
    private static final String PROPERTY_TYPE = "propertyType";
    private static final String MIN_PRICE = "minPrice";
    private static final String TOP_YEAR = "topYear";
    private static final String EXCLUDE_ID = "excludeId";

    NewProjectsRequest(
        String url,
        Class responseClass,
        Response.Listener<NewProjectList> listener,
        Response.ErrorListener errorListener
    ) {
        super(url, NewProjectList.class, listener, errorListener);
        mResponseClass = responseClass;
    }

    /**
     * Same as the constructor above, but passes cacheTime on to CachableRequest; FeaturedBuilder
     * uses this form with a value of 1.
     */
    NewProjectsRequest(
        String url,
        Class responseClass,
        Response.Listener<NewProjectList> listener,
        Response.ErrorListener errorListener,
        int cacheTime
    ) {
        super(url, NewProjectList.class, listener, errorListener, cacheTime);
        mResponseClass = responseClass;
    }

    /**
     * Sent as the limit parameter, so a recommendations request has limit=4 in its URL.
     */
    public static final int RECOMMENDATIONS_LIMIT = 4;

    public static NewProjectsRequest createRecommendationsRequest(
        final IContext ctx,
        final NewProjectDetails mPropertyDetails,
        Response.Listener<NewProjectList> listener,
        Response.ErrorListener mErrorListener
    ) {
        // Builds the criteria from the current project: district and region each repeat one value
        // in both arguments, property type pairs the developer type with its label, and the
        // project's own id becomes excludeId.
        ProjectCriteria projectCriteria = new ProjectCriteria(ctx.getAndroidContext())
            .setDistrictCode(
                mPropertyDetails.getDistrictCode(),
                mPropertyDetails.getDistrictCode()
            )
            .setRegionCode(
                mPropertyDetails.getRegionCode(),
                mPropertyDetails.getRegionCode()
            )
            .setPropertyType(
                mPropertyDetails.getDeveloperPropertyType(),
                mPropertyDetails.getPropertyTypeLabel()
            )
            .setExcludeId(mPropertyDetails.getId());
        // setCriteria then adds only the non-empty fields, so a project with no district code
        // sends no districtCode parameter.
        return new Builder(
            ctx,
            listener,
            mErrorListener)
            .setLimit(RECOMMENDATIONS_LIMIT)
            .setCriteria(projectCriteria)
            .create();
    }

    @Override
    protected NewProjectList parseJson(String json) throws IOException {
        // Any response class other than DeveloperProjectList, including FeaturedProjectList, falls
        // through to the featured parser.
        if (mResponseClass.equals(DeveloperProjectList.class)) {
            return parseDeveloperProjectList(json);
        }
        return parseFeaturedProjectList(json);
    }

    private NewProjectList parseDeveloperProjectList(String json) {
        DeveloperProjectList developerProjects = gson.fromJson(json, DeveloperProjectList.class);
        BaseObroLioApplication application = BaseObroLioApplication.getInstance();
        // A null result is returned when Gson yields no object or the application instance is not
        // set, so listeners must handle a null list.
        if (developerProjects == null || application == null) {
            return null;
        }
        // Starts with an empty map so the mappers still get a non-null map when the reference data
        // is missing.
        HashMap<String, String> devPropTypeMap = new HashMap<>();
        ReferenceDataArrayList propertyTypeDeveloper = ReferenceDataUtil.getArrayList(
                application,
                "RD_DEVELOPER_PROPERTY_TYPE",
                false);
        if (propertyTypeDeveloper != null) {
            devPropTypeMap = propertyTypeDeveloper.getMap();
        }

        // If the response has no listings, the array stays null and the returned list carries a
        // null array, though the totals still come from the response.
        NewProject[] newProjects = null;
        if (developerProjects.getListings() != null) {
            newProjects = new NewProject[developerProjects.getListings().size()];
            for (int i = 0; i < developerProjects.getListings().size(); i++) {
                NewProject newProject = new NewProject(
                        new NewProject.Mapper((DeveloperProject) developerProjects.getListings().get(i), devPropTypeMap)
                );
                // Marks projects that the session has already recorded as viewed, looked up by the
                // mapped project's id.
                newProject.setViewed(SessionManager.isProjectViewed(application, newProject.getId()));
                newProjects[i] = newProject;
            }
        }
        // Totals come from the server, so for paging totalItems can exceed the number of projects
        // on this page.
        return new NewProjectList(
                developerProjects.getTotalItems(),
                developerProjects.getTotalPages(),
                newProjects);
    }

    private NewProjectList parseFeaturedProjectList(String json) {
        FeaturedProjectList responseProjects = gson.fromJson(json, FeaturedProjectList.class);
        BaseObroLioApplication application = BaseObroLioApplication.getInstance();
        // Unlike the developer parser, a missing listings array also returns null here instead of
        // an empty list.
        if (application == null || responseProjects == null || responseProjects.getListings() == null) {
            return null;
        }
        HashMap<String, String> devPropTypeMap = new HashMap<>();
        ReferenceDataArrayList propertyTypeDeveloper = ReferenceDataUtil.getArrayList(
                application,
                "RD_DEVELOPER_PROPERTY_TYPE",
                false);
        if (propertyTypeDeveloper != null) {
            devPropTypeMap = propertyTypeDeveloper.getMap();
        }

        // Featured projects are not checked against the session, so their viewed flag is left as
        // the mapper sets it.
        NewProject[] newProjects = new NewProject[responseProjects.getListings().length];
        for (int i = 0; i < responseProjects.getListings().length; i++) {
            newProjects[i] = new NewProject(
                    new NewProject.FeaturedMapper(
                            responseProjects.getListings()[i],
                            devPropTypeMap));
        }
        // Counts are derived locally: three featured listings give totalItems 3 and totalPages 1,
        // because this response is treated as a single page.
        return new NewProjectList(
                newProjects.length,
                1,
                newProjects);
    }

    /**
     * Carries a search point and radius between Android components; Builder.addLocation reads its
     * private fields directly because both are nested in the same class.
     */
    public static class LocationFilter implements Parcelable {
        public static final Parcelable.Creator<LocationFilter> CREATOR = new Parcelable.Creator<LocationFilter>() {
            @Override
            public LocationFilter createFromParcel(Parcel source) {
                return new LocationFilter(source);
            }

            @Override
            public LocationFilter[] newArray(int size) {
                return new LocationFilter[size];
            }
        };
        private final double latitude;
        private final double longitude;
        private final double distance;

        public LocationFilter(double latitude, double longitude, double distance) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.distance = distance;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes latitude, longitude and distance in that order, and the Parcel constructor must
         * read them back in the same order or the values swap.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
            dest.writeDouble(this.distance);
        }

        protected LocationFilter(Parcel in) {
            this.latitude = in.readDouble();
            this.longitude = in.readDouble();
            this.distance = in.readDouble();
        }
    }

    /**
     * Collects query parameters for the developer-projects list. Uri.Builder appends rather than
     * replaces, so calling a setter twice adds the parameter twice.
     */
    public static class Builder {
        private final Uri.Builder mBuilder;
        private Response.ErrorListener mErrorListener;
        private Response.Listener<NewProjectList> mListener;

        public Builder(
            IContext ctx,
            Response.Listener<NewProjectList> listener,
            Response.ErrorListener errorListener
        ) {
            // Every URL starts with the access token, the lowercased app country,
            // format=appssearchresult and the displayed language, before any optional filters.
            mBuilder = Uri.parse(ServerConfig.getApiHost() + ctx.getString(R.string.API_DEVELOPERPROJECTS_LISTS))
                .buildUpon()
                .appendQueryParameter(ACCESS_TOKEN, ctx.getString(R.string.APPLICATION_ACCESS_TOKEN))
                .appendQueryParameter(COUNTRY, PGConfigApplication.getApplicationCountry(ctx.getAndroidContext()).toLowerCase())
                .appendQueryParameter(FORMAT, FORMAT_APPSSEARCHRESULT)
                .appendQueryParameter(
                    LOCALE,
                    LocaleManager.getDisplayedSelectedLanguage(ctx.getAndroidContext()));
            mErrorListener = errorListener;
            mListener = listener;
        }

        /**
         * A null criteria adds nothing. TextUtils.isEmpty treats null and "" alike, so unset
         * fields are left out of the URL.
         */
        public Builder setCriteria(ProjectCriteria projectCriteria) {
            if (null == projectCriteria) {
                return this;
            }
            if (!TextUtils.isEmpty(projectCriteria.getRegionCode())) {
                mBuilder.appendQueryParameter(REGION_CODE, projectCriteria.getRegionCode());
            }
            if (!TextUtils.isEmpty(projectCriteria.getDistrictCode())) {
                mBuilder.appendQueryParameter(DISTRICT_CODE, projectCriteria.getDistrictCode());
            }
            // The developer code is sent under the userId key.
            if (!TextUtils.isEmpty(projectCriteria.getDeveloperCode())) {
                mBuilder.appendQueryParameter(USER_ID, projectCriteria.getDeveloperCode());
            }
            if (!TextUtils.isEmpty(projectCriteria.getPropertyType())) {
                mBuilder.appendQueryParameter(PROPERTY_TYPE, projectCriteria.getPropertyType());
            }
            if (!TextUtils.isEmpty(projectCriteria.getMinPrice())) {
                mBuilder.appendQueryParameter(MIN_PRICE, projectCriteria.getMinPrice());
            }
            if (!TextUtils.isEmpty(projectCriteria.getTopYear())) {
                mBuilder.appendQueryParameter(TOP_YEAR, projectCriteria.getTopYear());
            }
            if (!TextUtils.isEmpty(projectCriteria.getExcludeId())) {
                mBuilder.appendQueryParameter(EXCLUDE_ID, projectCriteria.getExcludeId());
            }
            return this;
        }

        /**
         * Converts each double with String.valueOf, so a latitude of 1.3 is sent as latitude=1.3.
         */
        public Builder addLocation(LocationFilter location) {
            if (null == location) {
                return this;
            }
            mBuilder.appendQueryParameter(LATITUDE, String.valueOf(location.latitude));
            mBuilder.appendQueryParameter(LONGITUDE, String.valueOf(location.longitude));
            mBuilder.appendQueryParameter(DISTANCE, String.valueOf(location.distance));
            return this;
        }

        public Builder setLimit(int limit) {
            mBuilder.appendQueryParameter(LIMIT, String.valueOf(limit));
            return this;
        }

        public Builder addPage(int page) {
            mBuilder.appendQueryParameter(PAGE, String.valueOf(page));
            return this;
        }

        /**
         * Takes a snapshot of the URL at this point. Setters called afterwards change only the
         * builder, not this request, so all filters must be added first.
         */
        public NewProjectsRequest create() {
            String url = mBuilder.build().toString();
            return new NewProjectsRequest(
                url,
                DeveloperProjectList.class,
                mListener,
                mErrorListener);
        }

        /**
         * A null choice adds neither sort nor order, and a non-null one always adds both together.
         */
        public Builder addSortChoice(SortChoice sc) {
            if (null != sc) {
                mBuilder.appendQueryParameter(SORT, sc.getSortKey());
                mBuilder.appendQueryParameter(ORDER, sc.getSortOrder());
            }
            return this;
        }
    }

    /**
     * Builds the featured-projects request. It has no filters, only a path of country and homepage
     * plus the access token and locale.
     */
    public static class FeaturedBuilder
    {
        private final Uri.Builder mBuilder;
        private Response.Listener<NewProjectList> mListener;
        private Response.ErrorListener mErrorListener;

        public FeaturedBuilder(IContext context, Response.Listener<NewProjectList> listener,
                               Response.ErrorListener errorListener)
        {
            // appendPath encodes each segment, so the country code and the homepage block become
            // separate path parts after the endpoint path.
            mBuilder = Uri.parse(ServerConfig.getApiHost() + context.getString(R.string.API_FEATUREDPROJECTS))
                    .buildUpon()
                    .appendPath(LocaleManager.getSelectedCountry(context.getAndroidContext()))
                    .appendPath(BLOCK_HOME_PAGE)
                    .appendQueryParameter(ACCESS_TOKEN, context.getString(R.string.APPLICATION_ACCESS_TOKEN))
                    .appendQueryParameter(LOCALE, LocaleManager.getDisplayedSelectedLanguage(context.getAndroidContext()));
            mListener = listener;
            mErrorListener = errorListener;
        }

        public NewProjectsRequest create()
        {
            String url = mBuilder.build().toString();
            return new NewProjectsRequest(url, FeaturedProjectList.class, mListener, mErrorListener, /*1 day cache time */ 1);
        }
    }
}
