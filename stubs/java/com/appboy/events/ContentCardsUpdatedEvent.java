// Stand-in for Braze's ContentCardsUpdatedEvent: the content cards after a refresh.
package com.appboy.events;

import com.appboy.models.cards.Card;

import java.util.List;

public final class ContentCardsUpdatedEvent {
    private final List<Card> cards;

    public ContentCardsUpdatedEvent(List<Card> cards) {
        this.cards = cards;
    }

    public List<Card> getAllCards() {
        return cards;
    }
}
