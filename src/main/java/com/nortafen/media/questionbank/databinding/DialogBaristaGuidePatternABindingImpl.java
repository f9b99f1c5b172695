/*
 * Builds the concrete binding for that radio dialog: the id table lets the library collect the
 * inflated views into an array, the private constructor hands them to the parent by index, and one
 * rebind is then requested. There are no variables and no observable fields. As a result, the
 * dirty-flag methods only set and clear mDirtyFlags and never touch a view.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class DialogBaristaGuidePatternABindingImpl extends DialogBaristaGuidePatternABinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Index 0 is kept for the root frame, so the values here start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    // view id -> index in the mapped bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296449, 1);
        sViewsWithIds.put(2131297024, 2);
        sViewsWithIds.put(2131296860, 3);
        sViewsWithIds.put(2131296855, 4);
        sViewsWithIds.put(2131296859, 5);
        sViewsWithIds.put(2131296782, 6);
        sViewsWithIds.put(2131296426, 7);
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id, stores nothing and reports true.
        return true;
    }

    public DialogBaristaGuidePatternABindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array size is 8: the root at index 0 plus the seven table entries, so it must grow
        // with the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private DialogBaristaGuidePatternABindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the view at that index, or construction throws. For example, id
        // 2131297024 maps to index 2, which is cast to TextView and passed as title. Indices 4 and
        // 5 are both RadioButton, so swapping them would not throw; instead, radioButtonNo and
        // radioButtonYes would silently trade views.
        super(bindingComponent, view, 0, (ImageButton) bindings[7], (LinearLayout) bindings[1], (FrameLayout) bindings[6], (RadioButton) bindings[4], (RadioButton) bindings[5], (RadioGroup) bindings[3], (TextView) bindings[2]);
        // The all-bits value is narrowed at once to 1 by invalidateAll below, so a fresh binding
        // always reports pending work.
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared and this binding is then stored on it, which lets
        // DataBindingUtil find the binding from the root view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings use under the
        // same monitor.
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
     * Clears the flag without updating any view, since no variables exist to push;
     * hasPendingBindings is false afterwards until the next invalidateAll.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
