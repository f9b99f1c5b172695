/*
 * Sends a click on a FinishAdapter item to one of two static handlers with the adapter, the
 * captured position and the clicked view. Kind 0 runs onFinishClicked, and any other kind runs
 * onItemClicked.
 */
package com.nortafen.media.questionbank.ui.finish;

import android.view.View;

/**
 * Click listener for {@link FinishAdapter} items; {@code kind} selects the handler.
 */
public final class FinishAdapterClickListener implements View.OnClickListener {

    public final int kind;

    public final FinishAdapter adapter;

    /**
     * The position is captured once, so the handler sees the value given at construction rather
     * than one looked up when the click arrives.
     */
    public final int position;

    public FinishAdapterClickListener(FinishAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FinishAdapter.onFinishClicked(adapter, position, view);
                break;

            default:
                FinishAdapter.onItemClicked(adapter, position, view);
                break;
        }
    }
}
