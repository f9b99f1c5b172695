/*
 * Concrete binding for the list screen: a static id-to-slot table lets mapBindings fill a 21-entry
 * array, and the private constructor passes those slots to the parent in its own parameter order.
 * There are no includes, variables or observed fields, so mDirtyFlags is the only state.
 * invalidateAll sets it to 1, hasPendingBindings reports whether it is nonzero, and
 * executeBindings clears it without touching any view.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortafen.media.questionbank.R;

public class FragmentSmallItemBindingImpl extends FragmentSmallItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slots 1 to 20 hold the views that carry an id; slot 0 is the root, which is why the
        // array has 21 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutFilter, 1);
        sViewsWithIds.put(R.id.breadCrumbList, 2);
        sViewsWithIds.put(R.id.layoutFilterIndicate, 3);
        sViewsWithIds.put(R.id.textViewRequired, 4);
        sViewsWithIds.put(R.id.textViewGeneral, 5);
        sViewsWithIds.put(R.id.textViewSituation, 6);
        sViewsWithIds.put(R.id.layoutFilterSecond, 7);
        sViewsWithIds.put(R.id.checkBoxRequired, 8);
        sViewsWithIds.put(R.id.checkBoxGeneral, 9);
        sViewsWithIds.put(R.id.checkBoxSituation, 10);
        sViewsWithIds.put(R.id.layoutExercise, 11);
        sViewsWithIds.put(R.id.switchExerciseStatus, 12);
        sViewsWithIds.put(R.id.scrollViewItem, 13);
        sViewsWithIds.put(R.id.smallItemGrid, 14);
        sViewsWithIds.put(R.id.layoutEmptyMassage, 15);
        sViewsWithIds.put(R.id.textEmptyMassage, 16);
        sViewsWithIds.put(R.id.layoutButton, 17);
        sViewsWithIds.put(R.id.buttonReview, 18);
        sViewsWithIds.put(R.id.buttonUnanswered, 19);
        sViewsWithIds.put(R.id.progress, 20);
    }
    /**
     * The root is kept only so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags;
    public FragmentSmallItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root at slot 0 plus the 20 views registered above; this count must grow with
        // that table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSmallItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: nothing is observed, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (com.nortafen.media.questionbank.ui.customview.BreadCrumbView) bindings[2]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.Switch) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // -1 sets all bits until invalidateAll replaces the value with 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing to invalidate selectively.
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id returns true and nothing is stored, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; hasPendingBindings returns false afterwards
            // until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

}
