/*
 * Forwards an editor action from a TextView to FieldListFragment with the fragment, view, action
 * id and key event unchanged. It returns the handler's boolean, which TextView reads as whether
 * the action was consumed. Kind 0 picks the from-page handler, and any other kind picks the
 * to-page handler.
 */
package com.nortafen.media.questionbank.ui.field;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Editor action listener for {@link FieldListFragment}; {@code kind} selects the handler.
 */
public final class FieldListEditorActionListener implements TextView.OnEditorActionListener {

    public final int kind;

    public final FieldListFragment fragment;

    public FieldListEditorActionListener(FieldListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // android.widget.TextView$OnEditorActionListener
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 0:
                return FieldListFragment.onFromPageEditorAction(fragment, view, actionId, event);

            default:
                return FieldListFragment.onToPageEditorAction(fragment, view, actionId, event);
        }
    }
}
