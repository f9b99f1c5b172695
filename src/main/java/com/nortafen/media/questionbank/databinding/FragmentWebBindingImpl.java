/*
 * Concrete web-screen binding: mapBindings fills a four-slot array from the inflated tree using
 * the id table, and the constructor hands slots 1 to 3 to the parent. Nothing is bound or
 * observed, so mDirtyFlags only tracks whether a rebind is pending between invalidateAll and
 * executeBindings.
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

public class FragmentWebBindingImpl extends FragmentWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorView, 1);
        sViewsWithIds.put(R.id.webReloadButton, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags;
    public FragmentWebBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root at slot 0 plus the three ids registered above; it must grow with that
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this layout observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // -1 marks everything dirty until invalidateAll sets the value to exactly 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the library used to find the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, since no view depends on bound data.
            this.mDirtyFlags = 0;
        }
    }

}
