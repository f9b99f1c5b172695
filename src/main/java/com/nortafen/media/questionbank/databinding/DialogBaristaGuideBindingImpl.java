/*
 * Connects the barista guide dialog layout, whose root is a FrameLayout, to the four view fields
 * of DialogBaristaGuideBinding. The constructor maps the views by id, hands them to the
 * superclass, clears the root's tag, records the binding on the root and marks it dirty. One dirty
 * flag under the object's lock tracks pending work: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortafen.media.questionbank.R;

public class DialogBaristaGuideBindingImpl extends DialogBaristaGuideBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root FrameLayout takes slot 0, so these four ids fill slots 1 to 4.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.setting_button, 3);
        sViewsWithIds.put(R.id.close_btn, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogBaristaGuideBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogBaristaGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are picked by slot, not in table order: closeBtn comes from slot 4 and title from
        // slot 2, matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed, so a field change requests no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; there are no expressions, so no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
