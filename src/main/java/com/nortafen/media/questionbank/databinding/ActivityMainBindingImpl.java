/*
 * Connects the main activity layout, whose top view is a FrameLayout, to its parent class's
 * progress fields. The constructor maps the tree once by id, passes the views up in parameter
 * order, clears the top view's tag, records itself on the root and marks itself dirty. The queued
 * rebind has no expressions to apply and only zeroes mDirtyFlags.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortafen.media.questionbank.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 stays for the top FrameLayout, so the three id-matched views take slots 1 to 3.
        sViewsWithIds.put(R.id.progressLayout, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.progressDownloadImage, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3, 1 are passed because the parent expects progress, progressDownloadImage,
        // progressLayout, while the table numbers progressLayout first.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        // The top view here is a FrameLayout, so this cast depends on the layout's root type.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        // Only clears the dirty flag under the lock; there are no view values to set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
