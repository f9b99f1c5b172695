/*
 * Forwards clicks on the home search item to HomeItemAdapter, passing the item's view binding and
 * the adapter along with the clicked view so the handler can reach both. Kind 0 runs
 * onSearchOpenClick, and any other kind runs onSearchCloseClick.
 */
package com.nortafen.media.questionbank.ui.home;

import android.view.View;

import com.nortafen.media.questionbank.databinding.LayoutHomeSearchItemBinding;

/**
 * Click listener for the home search item; {@code kind} selects the handler.
 */
public final class HomeSearchItemClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * The binding is held next to the adapter so the handler gets the binding of the item this
     * listener was built for.
     */
    public final LayoutHomeSearchItemBinding binding;

    public final HomeItemAdapter adapter;

    public HomeSearchItemClickListener(LayoutHomeSearchItemBinding binding, HomeItemAdapter adapter, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HomeItemAdapter.onSearchOpenClick(binding, adapter, view);
                break;

            default:
                HomeItemAdapter.onSearchCloseClick(binding, adapter, view);
                break;
        }
    }
}
