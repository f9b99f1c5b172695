/*
 * Connects the notice activity layout's views to its parent class's fields. One mapBindings pass
 * fills the bindings array by id slot, and the constructor passes the views up, clears the top
 * view's tag, stores itself on the root and marks itself dirty. The rebind that follows has
 * nothing to apply and only zeroes mDirtyFlags.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortafen.media.questionbank.R;

public class ActivityNoticeBindingImpl extends ActivityNoticeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns indices 1 to 3 to the id-matched views. Index 0 is the top ConstraintLayout,
        // which is found without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container_base, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 4 covers index 0 plus the three table indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3], the view with R.id.container_base, goes second and the toolbar at index 2
        // goes last, following the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty flag under the lock, since there are no expressions to push into
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
