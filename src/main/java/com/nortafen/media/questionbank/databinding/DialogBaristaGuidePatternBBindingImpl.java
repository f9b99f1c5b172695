/*
 * Builds the concrete binding for the notice variant of the radio dialog: the library fills an
 * array from the id table, and the private constructor passes those views to the parent in its
 * parameter order and requests one rebind. No variables or observable fields exist, so the
 * dirty-flag methods do nothing beyond toggling mDirtyFlags under a lock.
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

public class DialogBaristaGuidePatternBBindingImpl extends DialogBaristaGuidePatternBBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Values start at 1 because slot 0 of the bindings array holds the root frame.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    // view id -> index in the mapped bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296449, 1);
        sViewsWithIds.put(2131296860, 2);
        sViewsWithIds.put(2131296859, 3);
        sViewsWithIds.put(2131296855, 4);
        sViewsWithIds.put(2131296782, 5);
        sViewsWithIds.put(2131296789, 6);
        sViewsWithIds.put(2131296426, 7);
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never has a change to report.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Ignores the id and the value, always returning true.
        return true;
    }

    public DialogBaristaGuidePatternBBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array size is 8: one root slot and seven ids, so it must change whenever the table
        // does.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private DialogBaristaGuidePatternBBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The indices follow the table, not the parameter order. For example, id 2131296859 goes
        // to index 3, which is cast to RadioButton and passed as radioButtonYes. Index 4 is also
        // RadioButton, so mixing up 3 and 4 would raise no error and would only swap the yes and
        // no fields.
        super(bindingComponent, view, 0, (ImageButton) bindings[7], (LinearLayout) bindings[1], (FrameLayout) bindings[5], (TextView) bindings[6], (RadioButton) bindings[4], (RadioButton) bindings[3], (RadioGroup) bindings[2]);
        // The all-bits value is narrowed to 1 by invalidateAll below, leaving the binding pending
        // after construction.
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets DataBindingUtil find this
        // binding from the root view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the other two flag methods also use under it.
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
     * Resets the flag only; no view is written, so hasPendingBindings is false after this until
     * invalidateAll runs again.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
