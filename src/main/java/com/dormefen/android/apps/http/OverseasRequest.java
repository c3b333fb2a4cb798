/*
 * Builds the request URL for a page of overseas developer project listings and parses the JSON
 * reply into an Overseas result. The Builder collects the context, criteria, page, limit and
 * listeners. build() adds a filter parameter only for each non-empty criteria value, then always
 * adds the paging, token, locale, target-country and format parameters. It also passes the
 * criteria's exclude id on to the request. parseJson maps each listing with property-type labels
 * from reference data, drops any listing whose id matches that exclude id, and marks each kept
 * project as viewed from session state. createRecommendationsRequest reuses this to fetch the
 * first page of up to five projects in the current project's country and property type, leaving
 * out the current project.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dormefen.android.apps.BaseObroLioApplication;
import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.models.DeveloperProject;
import com.dormefen.android.apps.models.DeveloperProjectList;
import com.dormefen.android.apps.models.Overseas;
import com.dormefen.android.apps.models.OverseasProject;
import com.dormefen.android.apps.models.OverseasProjectDetails;
import com.dormefen.android.apps.models.ProjectCriteria;
import com.dormefen.android.apps.models.ReferenceDataArrayList;
import com.dormefen.android.apps.util.ReferenceDataUtil;
import com.dormefen.android.apps.util.SessionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class OverseasRequest extends CachableRequest<Overseas> {

	public static class Builder {

		private final Context context;
		private ProjectCriteria criteria;
		/**
		 * Both values go into the page and limit parameters unchanged; if they are never set they
		 * stay 0 and are still sent as "0".
		 */
		private int pageNumber;
		private int limit;
		private Response.Listener<Overseas> listener;
		private Response.ErrorListener errorListener;

		public Builder(final Context context) {
			this.context = context;
		}

		public Builder setPageNumber(final int pageNumber) {
			this.pageNumber = pageNumber;
			return this;
		}

		public Builder setLimit(final int limit) {
			this.limit = limit;
			return this;
		}

		public Builder setCriteria(final ProjectCriteria criteria) {
			this.criteria = criteria;
			return this;
		}

		public Builder setListener(final Response.Listener<Overseas> listener) {
			this.listener = listener;
			return this;
		}

		public Builder setErrorListener(final Response.ErrorListener errorListener) {
			this.errorListener = errorListener;
			return this;
		}

		/**
		 * The path comes from the host plus a string resource. Criteria filters are added only
		 * when non-empty, so a null criteria gives a URL with just the fixed parameters.
		 */
		public OverseasRequest build() {
			final Uri.Builder builder = Uri.parse(ServerConfig.getApiHost() +
							context.getString(R.string.API_OVERSEAS_PROPERTY_LISTING))
					.buildUpon();

			// Stays null when there is no criteria; a null exclude id makes parseJson keep every
			// listing.
			String excludeId = null;
			if (criteria != null) {
				if (!TextUtils.isEmpty(criteria.getCountryCode())) {
					builder.appendQueryParameter(COUNTRY_CODE, criteria.getCountryCode());
				}
				if (!TextUtils.isEmpty(criteria.getDeveloperCode())) {
					builder.appendQueryParameter(ADVERTISER_ID, criteria.getDeveloperCode());
				}
				if (!TextUtils.isEmpty(criteria.getPropertyType())) {
					builder.appendQueryParameter(PROPERTY_TYPE, criteria.getPropertyType());
				}
				if (!TextUtils.isEmpty(criteria.getTopYear())) {
					builder.appendQueryParameter(TOP_YEAR, criteria.getTopYear());
				}

				excludeId = criteria.getExcludeId();
			}

			// The target country is lowercased with Locale.US so the parameter does not depend on
			// the device's default locale.
			final String url = builder.appendQueryParameter(PAGE, String.valueOf(pageNumber))
					.appendQueryParameter(LIMIT, String.valueOf(limit))
					.appendQueryParameter(ACCESS_TOKEN, context.getString(R.string.APPLICATION_ACCESS_TOKEN))
					.appendQueryParameter(LOCALE, LOCALE_ENGLISH)
					.appendQueryParameter(TARGET_COUNTRY, PGConfigApplication.getApplicationCountry(context).toLowerCase(Locale.US))
					.appendQueryParameter(FORMAT, FORMAT_APPSSEARCHRESULT)
					.build().toString();

			return new OverseasRequest(url, excludeId, listener, errorListener);
		}
	}

	private static final String PAGE 			         = "page";
	private static final String ACCESS_TOKEN 	       = "access_token";
	private static final String LOCALE 			         = "locale";
	private static final String TARGET_COUNTRY         = "targetCountry";
	private static final String LIMIT 			         = "limit";
	private static final String FORMAT                 = "format";
	private static final String TOP_YEAR               = "topYear";

	private static final String FORMAT_APPSSEARCHRESULT= "appssearchresult";
  private static final String COUNTRY_CODE           = "countryCode";
  private static final String PROPERTY_TYPE          = "propertyType";
  private static final String ADVERTISER_ID          = "userId";

	private static final String LOCALE_ENGLISH 		     = "en";

	/**
	 * Page size for recommendations; one result may be dropped after parsing, so up to this many
	 * projects come back.
	 */
	private static final int RECOMMENDATIONS_LIMIT 		 = 5;

	/**
	 * Id of the project to leave out of the parsed results; null means nothing is filtered.
	 */
	private final String excludeId;

	/**
	 * The current project's country code is passed for both arguments of setCountryCode. Its
	 * developer property type and label set the property type filter, and its id becomes the
	 * exclude id. The request always asks for page 1.
	 */
	public static OverseasRequest createRecommendationsRequest(final Context context,
															   final OverseasProjectDetails currentProjectDetails,
															   final Response.Listener<Overseas> listener,
															   final Response.ErrorListener errorListener) {
		final ProjectCriteria criteria = new ProjectCriteria(context)
				.setCountryCode(currentProjectDetails.getCountryCode(), currentProjectDetails.getCountryCode())
				.setPropertyType(currentProjectDetails.getDeveloperPropertyType(), currentProjectDetails.getPropertyTypeLabel())
        .setExcludeId(currentProjectDetails.getId());
		
        return new Builder(context).setPageNumber(1)
				.setLimit(RECOMMENDATIONS_LIMIT)
				.setCriteria(criteria)
				.setListener(listener)
				.setErrorListener(errorListener)
				.build();
	}

	/**
	 * Package-visible, so callers outside this package go through the Builder or the
	 * recommendations factory.
	 */
	OverseasRequest(final String url,
			  final String excludeId,
			  final Response.Listener<Overseas> listener,
			  final Response.ErrorListener errorListener) {
		super(url, Overseas.class, listener, errorListener);
		this.excludeId = excludeId;
	}

	@Override
	protected Overseas parseJson(String json) throws IOException {
		// Returns null when the body parses to nothing or when there is no application instance,
		// because the label map and viewed state both need the application.
		final DeveloperProjectList projectList = gson.fromJson(json, DeveloperProjectList.class);

		final BaseObroLioApplication app = BaseObroLioApplication.getInstance();
		if (projectList != null && app != null) {
			// Starts empty so mapping still works when the reference list is missing; the labels
			// then just do not resolve.
			HashMap<String, String> propertyTypeMap = new HashMap<>();

			final ReferenceDataArrayList arrayList = ReferenceDataUtil.getArrayList(app, "RD_DEVELOPER_PROPERTY_TYPE", false);
			if (arrayList != null) {
				propertyTypeMap = arrayList.getMap();
			}

			final OverseasProject[] projects;
			if (projectList.getListings() != null) {
				// Sized for every listing, even though the excluded one may be dropped.
				final List<OverseasProject> projectListing = new ArrayList<>(projectList.getListings().size());

				OverseasProject.Mapper mapper;
				OverseasProject overseas;
				for (int i = 0; i < projectList.getListings().size(); i++) {
					// Each listing must be a DeveloperProject, otherwise the cast throws a
					// ClassCastException.
					mapper = new OverseasProject.Mapper((DeveloperProject) projectList.getListings().get(i), propertyTypeMap);
					overseas = new OverseasProject(mapper);

					// String.equalsIgnoreCase(null) returns false, so with no exclude id nothing
					// is skipped. Only kept projects look up their viewed flag.
					if(!overseas.getId().equalsIgnoreCase(excludeId)) {
						overseas.setViewed(SessionManager.isProjectViewed(app, overseas.getId()));
						projectListing.add(overseas);
					}
				}

				// For example, five listings with one matching the exclude id give an array of
				// four.
				projects = new OverseasProject[projectListing.size()];
				projectListing.toArray(projects);
			} else {
				// Null here, rather than an empty array, tells the caller the reply had no
				// listings member.
				projects = null;
			}

			// The totals are passed on exactly as the server sent them and are not reduced for an
			// excluded listing. A reply with a total of 20 still reports 20 even when one listing
			// was dropped.
			return new Overseas(projectList.getTotalItems(), projectList.getTotalPages(), projects);
		} else {
			return null;
		}
	}
}
