/*
 * Builds a form POST to the contact-agent endpoint. The Builder collects every field in one
 * Payload, and build adds region and access token to the url and hands that same Payload to the
 * request. The reply body is returned as plain text instead of being parsed as JSON.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.net.Uri;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.config.ServerConfig;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

/**
 * Sends an enquiry to an agent (the email form): a form POST of the sender's details and message,
 * for a listing or a project. The answer is the server's reply text.
 */
public class ContactAgentRequest extends GsonRequest<String> {

    private ContactAgentRequest(String url, Payload payload, Response.Listener<String> listener,
                                Response.ErrorListener errorListener) {
        // GsonRequest maps this to the POST method and carries the payload as form parameters.
        super(RequestMethod.POST, url, String.class, payload, listener, errorListener);
    }

    @Override
    protected String parseResponse(okhttp3.Response response) throws IOException {
        // Reads the whole body as a string, and an OkHttp body can be read only once.
        return response.body().string();
    }

    public static class Builder {

        private final Context context;
        /**
         * Each setter writes into this one Payload, and build passes the same object on, so
         * setters called after build also change the built request's fields.
         */
        private final Payload payload = new Payload();
        private Response.Listener<String> listener;
        private Response.ErrorListener errorListener;

        /**
         * @param enquiryType CSA, LIST, DEV or PROF
         */
        public Builder(Context context, String enquiryType) {
            this.context = context;
            // Every field goes into stringParams, a map, so setting a field twice keeps only the
            // last value.
            payload.stringParams.put("enquiry_type", enquiryType);
        }

        public Builder setAgentId(String agentId) {
            payload.stringParams.put("agent_id", agentId);
            return this;
        }

        public Builder setName(String name) {
            payload.stringParams.put("name", name);
            return this;
        }

        public Builder setEmail(String email) {
            payload.stringParams.put("email", email);
            return this;
        }

        public Builder setTelephone(String telephone) {
            payload.stringParams.put("telephone", telephone);
            return this;
        }

        public Builder setMessage(String message) {
            payload.stringParams.put("message", message);
            return this;
        }

        public Builder setListingId(String listingId) {
            payload.stringParams.put("listing_id", listingId);
            return this;
        }

        /**
         * The answers to a project's own questions, each sent as custom[id].
         */
        public Builder addCustomData(Map<String, String> customData) {
            // A null map adds nothing; for example, {"7": "yes"} is sent as custom[7]=yes.
            if (customData != null) {
                for (Map.Entry<String, String> entry : customData.entrySet()) {
                    payload.stringParams.put("custom[" + entry.getKey() + "]", entry.getValue());
                }
            }
            return this;
        }

        public Builder setListener(Response.Listener<String> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public ContactAgentRequest build() {
            // The region and the token travel in the url query, not in the form body, and the
            // region is lowercased with Locale.US.
            String url = Uri.parse(ServerConfig.getApiHost() + context.getString(R.string.API_CONTACT_AGENT))
                    .buildUpon()
                    .appendQueryParameter("region",
                            PGConfigApplication.getApplicationCountry(context).toLowerCase(Locale.US))
                    .appendQueryParameter("access_token", context.getString(R.string.APPLICATION_ACCESS_TOKEN))
                    .build().toString();
            // The listener and the error listener stay null unless their setters were called.
            return new ContactAgentRequest(url, payload, listener, errorListener);
        }
    }
}
