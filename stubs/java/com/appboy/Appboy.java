// Stand-in for Braze's Appboy: keeps the current user (changed by id) and content-card subscribers; nothing is sent, so no cards ever arrive.
package com.appboy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appboy.events.ContentCardsUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.models.cards.Card;

import java.util.ArrayList;
import java.util.List;

public class Appboy {
    private static Appboy instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AppboyUser currentUser = new AppboyUser();
    private final List<IEventSubscriber<ContentCardsUpdatedEvent>> contentCardSubscribers = new ArrayList<>();
    private final List<Card> contentCards = new ArrayList<>();

    private Appboy() {
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public AppboyUser getCurrentUser() {
        return currentUser;
    }

    /** A user of another id replaces the current one; the same id keeps it. */
    public void changeUser(String userId) {
        if (userId != null && !userId.equals(currentUser.getUserId())) {
            currentUser = new AppboyUser(userId);
        }
    }

    public void subscribeToContentCardsUpdates(IEventSubscriber<ContentCardsUpdatedEvent> subscriber) {
        if (subscriber != null && !contentCardSubscribers.contains(subscriber)) {
            contentCardSubscribers.add(subscriber);
        }
    }

    public <T> void removeSingleSubscription(IEventSubscriber<T> subscriber, Class<T> eventClass) {
        if (eventClass == ContentCardsUpdatedEvent.class) {
            contentCardSubscribers.remove(subscriber);
        }
    }

    /** With no server the refresh ends at once: subscribers hear, on the main looper, the cards held (none). */
    public void requestContentCardsRefresh(boolean fromOfflineStorage) {
        mainHandler.post(() -> {
            ContentCardsUpdatedEvent event = new ContentCardsUpdatedEvent(new ArrayList<>(contentCards));
            for (IEventSubscriber<ContentCardsUpdatedEvent> subscriber : new ArrayList<>(contentCardSubscribers)) {
                subscriber.trigger(event);
            }
        });
    }

    public int getContentCardUnviewedCount() {
        int count = 0;
        for (Card card : contentCards) {
            if (!card.isViewed()) {
                count++;
            }
        }
        return count;
    }
}
