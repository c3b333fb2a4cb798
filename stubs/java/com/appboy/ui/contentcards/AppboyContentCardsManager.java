// Stand-in for Braze's AppboyContentCardsManager: holds the app's content-card action listener.
package com.appboy.ui.contentcards;

import com.appboy.ui.contentcards.listeners.IContentCardsActionListener;

public final class AppboyContentCardsManager {
    private static final AppboyContentCardsManager INSTANCE = new AppboyContentCardsManager();

    private IContentCardsActionListener contentCardsActionListener;

    private AppboyContentCardsManager() {
    }

    public static AppboyContentCardsManager getInstance() {
        return INSTANCE;
    }

    public IContentCardsActionListener getContentCardsActionListener() {
        return contentCardsActionListener;
    }

    public void setContentCardsActionListener(IContentCardsActionListener listener) {
        contentCardsActionListener = listener;
    }
}
