/*
 * Builds the owner binding from an inflated tree. mapBindings fills a 7-slot array from the root
 * and six ids, and the private constructor casts the slots into the typed fields. With no
 * variables to bind, the dirty flag is set on construction and cleared by the first
 * executeBindings pass.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortafen.media.questionbank.R;

public class LayoutHomeOwnerBindingImpl extends LayoutHomeOwnerBinding {
    private static final IncludedLayouts sIncludes = null;

    /**
     * Assigns slots 1 to 6 to the mapped ids and keeps 0 for the root; the private constructor
     * reads these same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.modeImageLayout, 1);
        sViewsWithIds.put(R.id.modeImage1, 2);
        sViewsWithIds.put(R.id.modeImage2, 3);
        sViewsWithIds.put(R.id.modeText, 4);
        sViewsWithIds.put(R.id.modeSubtext1, 5);
        sViewsWithIds.put(R.id.modeSubtext2, 6);
    }

    private long mDirtyFlags = -1L;

    public LayoutHomeOwnerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 is six mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutHomeOwnerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // For example, modeImageLayout is in slot 1 but is the fourth parameter, so that argument
        // is bindings[1], while modeImage1, in slot 2, is passed second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root is itemContainer, so its tag is the one cleared after mapping.
        this.itemContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass has nothing to set, so it only records that no work is pending.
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
