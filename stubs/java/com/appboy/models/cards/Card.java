// Stand-in for Braze's Card: a content card; none ever arrives here.
package com.appboy.models.cards;

public class Card {
    private boolean viewed;

    public boolean isViewed() {
        return viewed;
    }
}
