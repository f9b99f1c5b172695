/*
 * Builds the concrete binding for the re-login dialog: the library maps views into a five-slot
 * array through the id table, and the private constructor passes them to the parent by index and
 * requests one rebind. With no variables or observed fields, the flag methods only set and clear
 * mDirtyFlags.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class DialogReLoginBindingImpl extends DialogReLoginBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Index 0 is kept for the root, so the values are 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    // view id -> index in the mapped bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296449, 1);
        sViewsWithIds.put(2131297024, 2);
        sViewsWithIds.put(2131296862, 3);
        sViewsWithIds.put(2131296426, 4);
    }

    /**
     * No observable fields exist, so this returns false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and reports true for any id.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public DialogReLoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array size is 5: the root plus four ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private DialogReLoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, id 2131296862 maps to index 3, which is cast to FrameLayout and passed as
        // reLoginButton; a cast that does not match its index throws during construction.
        super(bindingComponent, view, 0, (ImageButton) bindings[4], (LinearLayout) bindings[1], (FrameLayout) bindings[3], (TextView) bindings[2]);
        // invalidateAll narrows this to 1, so the binding starts out with a pending rebind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tag and then calling setRootTag ties this binding to the root for
        // DataBindingUtil lookups.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        // All access to mDirtyFlags in this class happens under this monitor.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only resets the flag, so hasPendingBindings turns false until invalidateAll is called again.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
