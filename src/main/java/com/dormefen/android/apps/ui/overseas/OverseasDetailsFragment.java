/*
 * Loads an overseas project's details and then its recommendations, skipping each request whose
 * data is already held. The details callback does nothing once the fragment has no activity, and
 * it reports a null or id-less response as an error. A valid response is stored, and only then are
 * recommendations requested, because that request is built from the details.
 */
package com.dormefen.android.apps.ui.overseas;

import android.content.Context;
import android.text.TextUtils;

import com.dormefen.android.apps.http.OverseaDetailsRequest;
import com.dormefen.android.apps.http.OverseasRequest;
import com.dormefen.android.apps.models.Overseas;
import com.dormefen.android.apps.models.OverseasProjectDetails;

import dagger.android.support.AndroidSupportInjection;

public class OverseasDetailsFragment extends BaseDeveloperProjectDetailsFragment {
    @Override
    protected void fetchDetails() {
        // When details are already present, they are bound directly and only the missing
        // recommendations are fetched.
        if (getDetails() == null) {
            getBaseActivity().addNewRequest(OverseaDetailsRequest.createInstance(
                    getContext(),
                    getDetailsId(),
                    (OverseasProjectDetails details) -> {
                        if (getActivity() == null) {
                            return;
                        }

                        if (details == null || TextUtils.isEmpty(details.getId())) {
                            getErrorResponseListener().onErrorResponse(null);
                            return;
                        }

                        setDetails(details);

                        fetchRecommendations();
                    },
                    getErrorResponseListener()
            ));
        } else {
            fetchRecommendations();

            bindDetails();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injects before super.onAttach so injected fields are set before the base class's attach
        // logic runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    protected boolean hasFinishedFetching() {
        // Fetching counts as finished only when both details and recommendations are present.
        return getDetails() != null && getRecommendations() != null;
    }

    @Override
    boolean isNewProject() {
        return false;
    }

    void fetchRecommendations() {
        if (getRecommendations() != null) {
            return;
        }

        // The callback stores the response's current items as the recommendations.
        getBaseActivity().addNewRequest(OverseasRequest.createRecommendationsRequest(getContext(), ((OverseasProjectDetails) getDetails()), (Overseas overseas) -> setRecommendations(overseas.getCurrentItems()), null));
    }
}
