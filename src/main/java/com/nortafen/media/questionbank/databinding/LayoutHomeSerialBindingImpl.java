/*
 * Fills the serial binding from an inflated tree. mapBindings finds the root and three ids in a
 * 4-slot array, and the private constructor casts those slots into the fields. No variables are
 * bound, so the dirty flag is set during construction and cleared by executeBindings.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortafen.media.questionbank.R;

public class LayoutHomeSerialBindingImpl extends LayoutHomeSerialBinding {
    private static final IncludedLayouts sIncludes = null;

    /**
     * itemContainer needs an id entry because it is not the root; only the root takes slot 0
     * without one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.itemContainer, 1);
        sViewsWithIds.put(R.id.textExpiredTitle, 2);
        sViewsWithIds.put(R.id.textExpiredDate, 3);
    }

    private long mDirtyFlags = -1L;

    public LayoutHomeSerialBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 4 is the three mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutHomeSerialBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // textExpiredDate is in slot 3 but is passed third, and textExpiredTitle is in slot 2 but
        // is passed fourth, to fit the alphabetical parameters.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Here the root is container, so its tag is the one cleared; the tag on itemContainer is
        // not changed.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only resets the flag, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
