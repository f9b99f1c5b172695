/*
 * Builds the concrete fragment_history binding by mapping five slots and passing them to
 * FragmentHistoryBinding. Four slots are named by the id table, and the root FrameLayout sits at
 * slot 0. The root is kept privately because the superclass has no field for it. A dirty flag
 * records one pending rebind, and executeBindings only resets it.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortafen.media.questionbank.R;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutExercise, 1);
        sViewsWithIds.put(R.id.switchExerciseStatus, 2);
        sViewsWithIds.put(R.id.textEmptyMassage, 3);
        sViewsWithIds.put(R.id.historyItemGrid, 4);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // holder for pending (dirty) flags
    private long mDirtyFlags = -1;

    public FragmentHistoryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: ids 1 to 4 from the table plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: historyItemGrid comes from slot 4 and
        // layoutExercise from slot 1, as the id table assigns.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // views
        mboundView0 =  (android.widget.FrameLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
        // Answers true for any id and keeps nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, so hasPendingBindings stays false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
