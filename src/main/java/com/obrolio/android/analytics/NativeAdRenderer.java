/*
 * Turns a NativeAd into a view in two steps. createView builds a view from the layout and ids a
 * ContainerBinder describes, and bindView pushes the ad's fields into a ViewBinder that the caller
 * supplies.
 */
package com.obrolio.android.analytics;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * Creates and binds the ad data to a view.
 */
public interface NativeAdRenderer {

    View createView(ViewGroup parent, NativeAdRenderer.ContainerBinder binder);

    void bindView(View convertView, NativeAdProvider.NativeAd nativeAd, NativeAdRenderer.ViewBinder holder);

    /**
     * Every setter except setImage does nothing by default, so subclasses override only the parts
     * their layout shows. setImage has to be implemented.
     */
    abstract class ViewBinder {
        public void setHeadline(CharSequence headline) {
        }

        public void setBody(CharSequence body) {
        }

        public abstract void setImage(Uri fromFile);

        public void setLogo(Uri logoUri) {
        }

        public void setAdvertiser(CharSequence advertiser) {
        }

        public void setCallToAction(CharSequence cta) {
        }

    }

    /**
     * Holds the layout id and the ids of the views inside it, fixed at build time. An id that was
     * never set on the Builder reads as 0.
     */
    class ContainerBinder {
        private final int layout;
        private final int headlines;
        private final int body;
        private final int image;
        private final int logo;
        private final int callToAction;
        private final int advertiser;
        private final Map<String, Integer> custom;

        /**
         * The custom map is taken by reference from the builder rather than copied.
         */
        ContainerBinder(Builder builder) {
            layout = builder.layout;
            headlines = builder.headline;
            body = builder.body;
            image = builder.image;
            logo = builder.logo;
            callToAction = builder.callToAction;
            advertiser = builder.advertiser;
            custom = builder.custom;
        }

        /**
         * The constructor takes the layout id and image sets the image id. The other ids keep
         * their default of 0, and custom stays an empty map.
         */
        public static class Builder {
            private final int layout;
            private int headline = 0;
            private int body = 0;
            private int image = 0;
            private int logo = 0;
            private int callToAction = 0;
            private int advertiser = 0;
            private Map<String, Integer> custom = new ArrayMap<>();

            public Builder(int layout) {
                this.layout = layout;
            }

            public Builder image(int id) {
                this.image = id;
                return this;
            }

            public ContainerBinder build() {
                return new ContainerBinder(this);
            }
        }

        public int getLayout() {
            return layout;
        }

        public int getHeadlines() {
            return headlines;
        }

        public int getBody() {
            return body;
        }

        public int getImage() {
            return image;
        }

        public int getLogo() {
            return logo;
        }

        public int getCallToAction() {
            return callToAction;
        }

        public int getAdvertiser() {
            return advertiser;
        }
    }
}
