/*
 * Fills a LayoutLargeItemBinding from an inflated layout_large_item view. mapBindings walks the
 * root into a seven-slot array, with the root LinearLayout in slot 0 and the ids in sViewsWithIds
 * in slots 1 to 6. The private constructor casts them into the superclass fields. Nothing is bound
 * to data, so the binding cycle only sets and clears mDirtyFlags.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortafen.media.questionbank.R;

public class LayoutLargeItemBindingImpl extends LayoutLargeItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemText, 1);
        sViewsWithIds.put(R.id.itemProgress, 2);
        sViewsWithIds.put(R.id.totalOfQuestions, 3);
        sViewsWithIds.put(R.id.okText, 4);
        sViewsWithIds.put(R.id.reviewText, 5);
        sViewsWithIds.put(R.id.unansweredText, 6);
    }
    private long mDirtyFlags = -1L;

    public LayoutLargeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutLargeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass: itemProgress is slot 2 yet the second argument, and
        // itemText in slot 1 comes third. Two TextView slots swapped here would compile and run
        // but fill the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's tag once mapping is done, then attaches this binding to the root and
        // schedules the first pass.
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
