/*
 * Binds the home fragment layout, which nests three included layouts. One mapBindings pass over
 * ten slots finds the plain views and the child bindings, and the constructor then links those
 * children to this binding. After that, invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then on the notice, home-serial and image-button
 * children, in that order. mDirtyFlags is guarded by this object's lock.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.nortafen.media.questionbank.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all; the include tables are indexed by the slot of the view that contains
        // the include.
        sIncludes = new IncludedLayouts(10);
        // Slot 0, the root, holds two includes whose bindings go to slots 4 and 5, matching the
        // order of the layout names.
        sIncludes.layouts[0] = new String[] {"layout_notice", "layout_home_serial"};
        sIncludes.indexes[0] = new int[] {4, 5};
        sIncludes.layoutIds[0] = new int[] {R.layout.layout_notice, R.layout.layout_home_serial};
        // Slot 8, imageButtonLayout, holds one include whose binding goes to slot 9.
        sIncludes.layouts[8] = new String[] {"layout_image_button"};
        sIncludes.indexes[8] = new int[] {9};
        sIncludes.layoutIds[8] = new int[] {R.layout.layout_image_button};
        // Slots 0 and 8 have no id entry in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.topLogo, 2);
        sViewsWithIds.put(R.id.topMsg, 3);
        sViewsWithIds.put(R.id.homeSerialDivider, 6);
        sViewsWithIds.put(R.id.homeGridView, 7);
    }
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, matching the three low bits that onFieldChange may set.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[6]
            , (com.nortafen.media.questionbank.databinding.LayoutImageButtonBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.nortafen.media.questionbank.databinding.LayoutHomeSerialBinding) bindings[5]
            , (com.nortafen.media.questionbank.databinding.LayoutNoticeBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registers each child as contained in this binding, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.layoutNotice);
        setContainedBinding(this.layoutHomeSerial);
        setContainedBinding(this.imageButton);
        // These two slots had no id entry; their plain tags are cleared once mapping is done.
        this.parentPanel.setTag(null);
        this.imageButtonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the field bits 0x1, 0x2 and 0x4, so a full invalidation stays
                // distinct from any single field change.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated before requestRebind, so the scheduled pass finds them dirty
        // too.
        layoutNotice.invalidateAll();
        layoutHomeSerial.invalidateAll();
        imageButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own flags first, then each child in turn, stopping at the first one with
        // pending work.
        if (layoutNotice.hasPendingBindings()) {
            return true;
        }
        if (layoutHomeSerial.hasPendingBindings()) {
            return true;
        }
        if (imageButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layouts use the same lifecycle.
        layoutNotice.setLifecycleOwner(lifecycleOwner);
        layoutHomeSerial.setLifecycleOwner(lifecycleOwner);
        imageButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // an included binding changed as a whole
        if (localFieldId >= 0 && localFieldId < 3) {
            synchronized(this) {
                // Sets the bit for that field: id 2 gives 1L << 2 = 0x4; ids outside 0 to 2 never
                // reach here and return false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first; then each child's pending bindings run, in the same order as in
        // invalidateAll.
        executeBindingsOn(layoutNotice);
        executeBindingsOn(layoutHomeSerial);
        executeBindingsOn(imageButton);
    }
}
