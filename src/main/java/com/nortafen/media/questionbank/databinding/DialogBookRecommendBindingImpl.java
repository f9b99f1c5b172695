/*
 * Builds the concrete binding for this dialog: the id table drives the library's mapping of views
 * into an array, and the private constructor hands them to the parent by index, then marks one
 * rebind. Nothing is observed and no variables exist. The flag methods therefore only set and
 * clear mDirtyFlags.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class DialogBookRecommendBindingImpl extends DialogBookRecommendBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 of the bindings array belongs to the root frame, so the values here run from 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    // view id -> index in the mapped bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296449, 1);
        sViewsWithIds.put(2131297024, 2);
        sViewsWithIds.put(2131296589, 3);
        sViewsWithIds.put(2131296450, 4);
        sViewsWithIds.put(2131296797, 5);
        sViewsWithIds.put(2131296426, 6);
    }

    /**
     * Returns false because no observable fields are registered.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing for any id and reports true.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public DialogBookRecommendBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array size is 7: the root plus six ids, and it must track the table's size.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private DialogBookRecommendBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, id 2131296589 maps to index 3, which is cast to ImageView and passed as
        // image. Indices 2 and 4 are both TextView, so exchanging them would pass every cast while
        // swapping title and contents.
        super(bindingComponent, view, 0, (ImageButton) bindings[6], (LinearLayout) bindings[1], (TextView) bindings[4], (ImageView) bindings[3], (Button) bindings[5], (TextView) bindings[2]);
        // invalidateAll below narrows this to 1, so a new binding always has one pending rebind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the root so
        // DataBindingUtil can look it up from that view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's monitor.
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
     * Only clears the flag, since no view depends on any variable.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
