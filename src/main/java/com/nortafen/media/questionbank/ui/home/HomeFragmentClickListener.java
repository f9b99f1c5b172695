/*
 * Forwards a click to HomeFragment with the fragment and the clicked view. Kind 0 runs
 * onNoticeClick, and every other kind runs onHistoryClick.
 */
package com.nortafen.media.questionbank.ui.home;

import android.view.View;

/**
 * Click listener for {@link HomeFragment}; {@code kind} selects the handler.
 */
public final class HomeFragmentClickListener implements View.OnClickListener {

    /**
     * The kind is read on each click but set only in the constructor, so every click on one
     * instance reaches the same handler.
     */
    public final int kind;

    public final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HomeFragment.onNoticeClick(fragment, view);
                break;

            default:
                HomeFragment.onHistoryClick(fragment, view);
                break;
        }
    }
}
