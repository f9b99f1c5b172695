/*
 * Forwards a click to a static handler on HomeItemAdapter with the adapter and view, but with no
 * position. Kind 0 runs onHomeOwnerClick, and any other kind runs onHomeBannerItemClick.
 */
package com.nortafen.media.questionbank.ui.home;

import android.view.View;

/**
 * Click listener for {@link HomeItemAdapter}; {@code kind} selects the handler.
 */
public final class HomeItemAdapterClickListener implements View.OnClickListener {

    /**
     * The kind is fixed at construction, and any value other than 0 selects the banner handler.
     */
    public final int kind;

    public final HomeItemAdapter adapter;

    public HomeItemAdapterClickListener(HomeItemAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HomeItemAdapter.onHomeOwnerClick(adapter, view);
                break;

            default:
                HomeItemAdapter.onHomeBannerItemClick(adapter, view);
                break;
        }
    }
}
