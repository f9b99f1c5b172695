/*
 * Concrete binding for the LinearLayout app bar layout. mapBindings fills five slots from the root
 * once, and the constructor casts slots 1 to 4 into the parent's fields. Because nothing is
 * observed and no variable is kept, a rebind only resets the dirty flag.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityFieldBindingImpl
extends ActivityFieldBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; invalidateAll sets it to 1 and executeBindings resets it.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    static {
        // A view whose id is a key here lands in the paired slot: slot 1 as the LinearLayout bar,
        // 2 as the toolbar, 3 as the container and 4 as the progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296345, 1);
        sViewsWithIds.put(2131297035, 2);
        sViewsWithIds.put(2131296550, 3);
        sViewsWithIds.put(2131296843, 4);
    }

    public ActivityFieldBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFieldBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout)bindings[1], (FrameLayout)bindings[3], (ProgressBar)bindings[4], (Toolbar)bindings[2]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then ties this binding to the
        // view.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No expressions to evaluate, so clearing the flag is the whole rebind.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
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
