/*
 * Routes a view click to one of six static handlers on FieldListFragment and passes the fragment
 * and the clicked view straight through. The kind fixed at construction picks the handler. Kinds 0
 * to 4 each map to one handler, and every other value, negative ones included, ends in
 * openBookDetailLink.
 */
package com.nortafen.media.questionbank.ui.field;

import android.view.View;

/**
 * Click listener for {@link FieldListFragment}; {@code kind} selects the handler.
 */
public final class FieldListClickListener implements View.OnClickListener {

    /**
     * This field is final, so one instance always runs the same handler, and any code that needs
     * another branch must build a new listener.
     */
    public final int kind;

    public final FieldListFragment fragment;

    public FieldListClickListener(FieldListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FieldListFragment.showFromChapterDialog(fragment, view);
                break;

            case 1:
                FieldListFragment.showToChapterDialog(fragment, view);
                break;

            case 2:
                FieldListFragment.requestFromPageFocus(fragment, view);
                break;

            case 3:
                FieldListFragment.requestToPageFocus(fragment, view);
                break;

            case 4:
                FieldListFragment.updateHistory(fragment, view);
                break;

            default:
                FieldListFragment.openBookDetailLink(fragment, view);
                break;
        }
    }
}
