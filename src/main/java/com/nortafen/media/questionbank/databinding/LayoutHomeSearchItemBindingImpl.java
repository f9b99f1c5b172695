/*
 * Maps an inflated search item tree into the binding's fields through a 5-slot array filled once
 * by mapBindings. The layout binds no variables, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and test one dirty flag.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortafen.media.questionbank.R;

public class LayoutHomeSearchItemBindingImpl extends LayoutHomeSearchItemBinding {
    private static final IncludedLayouts sIncludes = null;

    /**
     * Ids take slots 1 to 4, and the root container takes slot 0 without an entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.modeText, 1);
        sViewsWithIds.put(R.id.layoutSearch, 2);
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.textViewSearch, 4);
    }

    private long mDirtyFlags = -1L;

    public LayoutHomeSearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 5 is the four mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutHomeSearchItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots do not follow parameter order: layoutSearch is in slot 2 but is passed second, and
        // modeText is in slot 1 but is passed third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag the root container held for mapping.
        this.itemContainer.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings is true until a pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
