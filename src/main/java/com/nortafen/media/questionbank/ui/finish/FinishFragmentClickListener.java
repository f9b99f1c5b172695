/*
 * Forwards a click to FinishFragment with the fragment and view. Kind 0 calls onHomeClick, and any
 * other kind, including values below 0 or above 1, calls onBackClick.
 */
package com.nortafen.media.questionbank.ui.finish;

import android.view.View;

/**
 * Click listener for {@link FinishFragment}; {@code kind} selects the handler.
 */
public final class FinishFragmentClickListener implements View.OnClickListener {

    /**
     * The kind is set once in the constructor, so the branch taken never changes for a given
     * instance.
     */
    public final int kind;

    public final FinishFragment fragment;

    public FinishFragmentClickListener(FinishFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FinishFragment.onHomeClick(fragment, view);
                break;

            default:
                FinishFragment.onBackClick(fragment, view);
                break;
        }
    }
}
