/*
 * Binds the notice layout's views to fields without binding any data. The root LinearLayout and
 * four views found by ID are handed to the base constructor, and a single dirty flag tracks
 * whether a rebind is pending. Construction maps the views, tags the root and calls invalidateAll,
 * which sets the flag and requests a rebind. executeBindings then only clears the flag, so
 * hasPendingBindings turns false after the first pass.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortafen.media.questionbank.R;

public class FragmentNoticeBindingImpl extends FragmentNoticeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each ID maps to its slot in the bindings array, and slot 0 holds the root view, so the
        // array passed to mapBindings has 5 entries: the root plus these four.
        sViewsWithIds.put(R.id.text_notice_title, 1);
        sViewsWithIds.put(R.id.text_notice_subtitle, 2);
        sViewsWithIds.put(R.id.view7, 3);
        sViewsWithIds.put(R.id.notice_web_view, 4);
    }

    public FragmentNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[4]
            );
        this.layoutTop.setTag(null);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
