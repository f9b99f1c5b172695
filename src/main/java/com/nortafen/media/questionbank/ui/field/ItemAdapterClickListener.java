/*
 * Lets one listener class serve five adapters. On click, the kind decides which adapter class the
 * stored object is cast to and which static handler gets it along with the position and view.
 * Kinds 0 to 3 go to FieldListAdapter, HomeItemAdapter, LargeItemAdapter and NoticeListAdapter,
 * and every other value goes to SmallItemAdapter.
 */
package com.nortafen.media.questionbank.ui.field;

import android.view.View;

import androidx.recyclerview.widget.N_2;

import com.nortafen.media.questionbank.ui.home.HomeItemAdapter;
import com.nortafen.media.questionbank.ui.largeitem.LargeItemAdapter;
import com.nortafen.media.questionbank.ui.noticelist.NoticeListAdapter;
import com.nortafen.media.questionbank.ui.smallitem.SmallItemAdapter;

/**
 * Item click listener shared by several adapters; {@code kind} selects
 * which adapter's handler receives the click.
 */
public final class ItemAdapterClickListener implements View.OnClickListener {

    public final int kind;

    public final N_2 adapter;

    /**
     * The position is fixed when the listener is built, so the handler gets the value passed in
     * then, not one read at click time.
     */
    public final int position;

    public ItemAdapterClickListener(N_2 adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // The kind must match the adapter's real class. A mismatch, such as kind 0 with a
        // HomeItemAdapter, throws ClassCastException when the click arrives, not at construction.
        switch (kind) {
            case 0:
                FieldListAdapter.handleItemClick((FieldListAdapter) adapter, position, view);
                break;

            case 1:
                HomeItemAdapter.onHomeItemClick((HomeItemAdapter) adapter, position, view);
                break;

            case 2:
                LargeItemAdapter.onItemClick((LargeItemAdapter) adapter, position, view);
                break;

            case 3:
                NoticeListAdapter.onItemClick((NoticeListAdapter) adapter, position, view);
                break;

            default:
                SmallItemAdapter.onItemContainerClick((SmallItemAdapter) adapter, position, view);
                break;
        }
    }
}
