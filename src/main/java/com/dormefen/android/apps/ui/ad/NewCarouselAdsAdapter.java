/*
 * Feeds a RecyclerView carousel with native ads loaded one ad unit at a time. Each load's success
 * or failure callback starts the next unit, so requests never overlap. Loaded ads are appended and
 * announced as they arrive. Once every unit has answered, the list is wrapped by copying the last
 * ad to the front and the first ad to the back. The listener then hears either that all loads
 * failed or that loading finished. Detaching from the RecyclerView stops further loads and
 * listener calls.
 */
package com.dormefen.android.apps.ui.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormefen.android.apps.util.AnimUtils;
import com.obrolio.android.analytics.NativeAdProvider;
import com.obrolio.android.analytics.NativeAdRenderer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewCarouselAdsAdapter extends RecyclerView.Adapter<NewCarouselAdsAdapter.AdViewHolder> {

    private final AdBinder adBinder;

    private final List<String> adUnits;
    private final List<NativeAdProvider.NativeAd> ads;

    private final OnAdLoadListener listener;

    /**
     * Both counts are reset on each setupAds run; their sum reaching the unit count marks the last
     * unit's answer.
     */
    private int successCount;
    private int failedCount;

    /**
     * Set by the attach and detach callbacks and checked before each fetch and each listener call.
     */
    private boolean isDetached = false;

    public NewCarouselAdsAdapter(AnimUtils animUtils, OnAdLoadListener listener) {
        this.listener = listener;

        adUnits = new ArrayList<>();
        ads = new ArrayList<>();

        NativeAdRenderer adRenderer = NativeAdProvider.getAdRendererForType("content");
        adBinder = new CarouselAdBinder(adRenderer, animUtils);
    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdViewHolder(adBinder.createView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull AdViewHolder holder, int position) {
        final NativeAdProvider.NativeAd nativeAd = ads.get(position);
        // The entry is null when the provider returned no ad; such a row is left unbound.
        if (nativeAd != null) {
            adBinder.bindView(holder.itemView, nativeAd);
        }
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        isDetached = false;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        isDetached = true;
    }

    /**
     * With an empty list no request is made and neither listener method is called.
     */
    public void setupAds(final Context context, List<String> adUnits) {
        ads.clear();
        successCount = 0;
        failedCount = 0;

        this.adUnits.clear();
        this.adUnits.addAll(adUnits);

        fetchAd(context, this.adUnits.iterator());
        notifyDataSetChanged();
    }

    /**
     * Example: ads A, B, C become C, A, B, C, A, so scrolling past either end reaches a copy of
     * the opposite end. Fewer than two ads are left as they are. The append runs before the insert
     * at 0 so that the first notify index still equals the old size.
     */
    private void addFirstAndLastItem() {
        int size = ads.size();
        if (size <= 1) {
            return;
        }

        final NativeAdProvider.NativeAd firstItem = ads.get(0);
        final NativeAdProvider.NativeAd lastItem = ads.get(size - 1);

        ads.add(size, firstItem);
        notifyItemInserted(size);

        ads.add(0, lastItem);
        notifyItemInserted(0);
    }

    private void fetchAd(final Context context, final Iterator<String> iterator) {
        if (!iterator.hasNext() || isDetached) {
            return;
        }

        final NativeAdProvider adProvider = NativeAdProvider.create(context, iterator.next());
        adProvider.setCallback(new NativeAdProvider.Callback() {
            @Override
            public void onLoadedAd() {
                // The callback is cleared so this provider cannot call back into the chain a
                // second time.
                adProvider.setCallback(null);

                successCount++;

                final int adIndex = ads.size();
                ads.add(adProvider.getAd());
                notifyItemInserted(adIndex);

                if ((successCount + failedCount) == adUnits.size()) {
                    addFirstAndLastItem();

                    if (listener != null &&
                            !isDetached) {
                        listener.onAdLoadFinished();
                    }
                }

                fetchAd(context, iterator);
            }

            @Override
            public void onFailedLoad() {
                adProvider.setCallback(null);

                failedCount++;

                // The all-failed report fires only when a listener is present and the adapter is
                // attached. Otherwise control falls to the finished branch, where an empty list is
                // left unchanged.
                if (failedCount == adUnits.size() &&
                        listener != null &&
                        !isDetached) {

                    listener.onAdLoadFailed();
                } else if ((successCount + failedCount) == adUnits.size()) {
                    addFirstAndLastItem();

                    if (listener != null &&
                            !isDetached) {
                        listener.onAdLoadFinished();
                    }
                }

                fetchAd(context, iterator);
            }
        });

        adProvider.loadAds();
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        private AdViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnAdLoadListener {
        void onAdLoadFinished();

        void onAdLoadFailed();
    }
}
