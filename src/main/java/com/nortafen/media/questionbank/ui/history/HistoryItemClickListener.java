/*
 * Serves two unrelated click sources through untyped fields whose meaning depends on kind. With
 * kind 0, target is a HistoryAdapter and item a HistoryAdapterEntity. With any other kind, target
 * is a LayoutSmallItemBinding and item a SmallItemAdapter, and the stored position and clicked
 * view go to the chosen handler.
 */
package com.nortafen.media.questionbank.ui.history;

import android.view.View;

import com.nortafen.media.questionbank.databinding.LayoutSmallItemBinding;
import com.nortafen.media.questionbank.ui.smallitem.SmallItemAdapter;

/**
 * Item click listener; {@code kind} decides how {@code target} and {@code item}
 * are interpreted and which handler runs.
 */
public final class HistoryItemClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public final Object item;

    public final int position;

    public HistoryItemClickListener(Object target, Object item, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.position = position;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // The casts run at click time, so objects that don't match the kind throw
        // ClassCastException then, not when the listener is built.
        switch (kind) {
            case 0:
                HistoryAdapter.onItemClick((HistoryAdapter) target, (HistoryAdapterEntity) item, position, view);
                break;

            default:
                SmallItemAdapter.onAnswerStatusClick((LayoutSmallItemBinding) target, (SmallItemAdapter) item, position, view);
                break;
        }
    }
}
