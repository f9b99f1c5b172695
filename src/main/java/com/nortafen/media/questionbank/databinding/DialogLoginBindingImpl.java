/*
 * Builds the concrete binding for the login dialog: the library fills an array through the id
 * table, and the private constructor passes those views to the parent in parameter order and
 * requests one rebind. It has neither variables nor observable fields. The flag methods therefore
 * only move mDirtyFlags.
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

public class DialogLoginBindingImpl extends DialogLoginBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Values start at 1 because index 0 is the root frame.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    // view id -> index in the mapped bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296449, 1);
        sViewsWithIds.put(2131297024, 2);
        sViewsWithIds.put(2131296450, 3);
        sViewsWithIds.put(2131296801, 4);
        sViewsWithIds.put(2131296781, 5);
        sViewsWithIds.put(2131296426, 6);
    }

    /**
     * Returns false because no observable fields exist.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Ignores its arguments and returns true.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public DialogLoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array size is 7: one root slot and six ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private DialogLoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 4 and index 1 are both cast to LinearLayout, so exchanging them would not throw
        // but would give contentLayout and oldLoginButton each other's view. For example, id
        // 2131296781 maps to index 5, which is cast to FrameLayout and becomes newLoginButton.
        super(bindingComponent, view, 0, (ImageButton) bindings[6], (LinearLayout) bindings[1], (TextView) bindings[3], (FrameLayout) bindings[5], (LinearLayout) bindings[4], (TextView) bindings[2]);
        // This value is narrowed to 1 by invalidateAll below, so a fresh binding starts out
        // pending.
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's tag and calling setRootTag lets DataBindingUtil return this binding
        // for the root view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        // The monitor guards mDirtyFlags against concurrent readers in hasPendingBindings and
        // executeBindings.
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
     * Clears the flag only; with no variables, there is nothing to write into views.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
