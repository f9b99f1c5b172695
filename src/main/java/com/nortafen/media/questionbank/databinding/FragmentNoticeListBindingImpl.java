/*
 * Maps the notice list layout's FrameLayout root, empty-message TextView and RecyclerView into the
 * fields of FragmentNoticeListBinding. It keeps one dirty flag, though no expressions are bound.
 * The constructor ends with invalidateAll, so a rebind is pending from the start until
 * executeBindings clears the flag.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortafen.media.questionbank.R;

public class FragmentNoticeListBindingImpl extends FragmentNoticeListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.notice_empty_massage, 1);
        sViewsWithIds.put(R.id.notice_item_grid, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentNoticeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 is the root at slot 0 plus the two IDs registered in sViewsWithIds at slots
        // 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNoticeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root is kept in a private field because the base class has no field for it. Its tag
        // is cleared before setRootTag stores this binding on the root view.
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
            // Returns true for any ID without storing the value.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
