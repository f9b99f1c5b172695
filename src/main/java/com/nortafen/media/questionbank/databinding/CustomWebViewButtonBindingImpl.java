/*
 * Connects the web view button layout to CustomWebViewButtonBinding, with the root RelativeLayout
 * serving as itemContainer. The constructor maps the frame and web view by id, hands all three
 * views to the superclass, clears the root's tag, records the binding on the root and marks it
 * dirty. A single dirty flag under the object's lock tracks pending work, and a rebind only clears
 * it.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortafen.media.questionbank.R;

public class CustomWebViewButtonBindingImpl extends CustomWebViewButtonBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; these two ids take slots 1 and 2.
        sViewsWithIds.put(R.id.view_frame, 1);
        sViewsWithIds.put(R.id.web_view_item, 2);
    }
    private long mDirtyFlags = -1L;

    public CustomWebViewButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is the root in slot 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomWebViewButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // The root is itemContainer, so its tag is cleared through that field instead of a
        // separate root field.
        this.itemContainer.setTag(null);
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
        // Reports any id as set while storing nothing, since this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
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
}
