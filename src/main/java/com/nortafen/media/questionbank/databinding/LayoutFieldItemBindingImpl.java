/*
 * Connects an inflated layout to the typed fields of LayoutFieldItemBinding. The public
 * constructor has mapBindings walk the root into a 15-slot array, with the root LinearLayout in
 * slot 0 and the ids in sViewsWithIds in slots 1 to 14. The private constructor then casts each
 * slot into the superclass. Nothing is bound to data, so mDirtyFlags is the only state:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortafen.media.questionbank.R;

public class LayoutFieldItemBindingImpl extends LayoutFieldItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // numbering starts at 1, and the highest slot, 14, plus the root gives the length 15
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemImageView, 1);
        sViewsWithIds.put(R.id.itemText, 2);
        sViewsWithIds.put(R.id.itemCenterText, 3);
        sViewsWithIds.put(R.id.itemProgress, 4);
        sViewsWithIds.put(R.id.totalOfQuestions, 5);
        sViewsWithIds.put(R.id.statusOkImage, 6);
        sViewsWithIds.put(R.id.okTextLabel, 7);
        sViewsWithIds.put(R.id.okText, 8);
        sViewsWithIds.put(R.id.statusReviewImage, 9);
        sViewsWithIds.put(R.id.reviewTextLabel, 10);
        sViewsWithIds.put(R.id.reviewText, 11);
        sViewsWithIds.put(R.id.statusUnansweredImage, 12);
        sViewsWithIds.put(R.id.unansweredTextLabel, 13);
        sViewsWithIds.put(R.id.unansweredText, 14);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs; only executeBindings brings it to zero.
     */
    private long mDirtyFlags = -1L;

    public LayoutFieldItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutFieldItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 3, the
        // itemCenterText view, goes first and slot 0, the root LinearLayout, goes second. A slot
        // whose view does not match its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.itemContainer.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
