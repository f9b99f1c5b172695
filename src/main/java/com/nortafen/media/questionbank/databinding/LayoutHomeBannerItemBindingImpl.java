/*
 * Builds the banner binding from an inflated view tree by mapping the root and the image into an
 * array and casting them into the typed fields. The layout binds no variables, so the rebind cycle
 * only moves a dirty flag: invalidateAll sets it during construction, requestRebind schedules a
 * pass, and executeBindings clears it.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.nortafen.media.questionbank.R;

public class LayoutHomeBannerItemBindingImpl extends LayoutHomeBannerItemBinding {
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot in the array that mapBindings fills; slot 0 belongs to the root,
     * so the image id takes slot 1.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Any nonzero value means a pass is pending. The constructor's invalidateAll call replaces the
     * -1 start value with 1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerImage, 1);
    }

    public LayoutHomeBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 2 sizes the array: the root plus the one id listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutHomeBannerItemBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // bindings[1] must be an ImageView and bindings[0] a ConstraintLayout, or this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        // Clears the tag the root carried for mapBindings, so the view's own tag starts empty.
        this.itemContainer.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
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
