/*
 * Creates the concrete fragment_finish binding: mapBindings fills 14 slots, the id table decides
 * which view lands in each, and the private constructor casts them into FragmentFinishBinding's
 * parameters. The root RelativeLayout is kept in a private field because the superclass has no
 * parameter for it. A dirty flag tracks one pending rebind, and executeBindings only clears it.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortafen.media.questionbank.R;

public class FragmentFinishBindingImpl extends FragmentFinishBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot number for each id; 0 is absent because it is kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollViewItem, 1);
        sViewsWithIds.put(R.id.layoutHeader, 2);
        sViewsWithIds.put(R.id.imageViewFinish, 3);
        sViewsWithIds.put(R.id.textViewTitle, 4);
        sViewsWithIds.put(R.id.layoutCount, 5);
        sViewsWithIds.put(R.id.textViewTrueCount, 6);
        sViewsWithIds.put(R.id.textViewAllCount, 7);
        sViewsWithIds.put(R.id.progressQuestion, 8);
        sViewsWithIds.put(R.id.smallItemGrid, 9);
        sViewsWithIds.put(R.id.layoutButton, 10);
        sViewsWithIds.put(R.id.buttonBackToQuestionList, 11);
        sViewsWithIds.put(R.id.buttonTop, 12);
        sViewsWithIds.put(R.id.progress, 13);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // holder for pending (dirty) flags
    private long mDirtyFlags = -1;

    public FragmentFinishBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 13 ids from the table plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.buttonBackToQuestionList maps to 11, so bindings[11] is the first
        // argument. A view whose type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // views
        mboundView0 =  (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings read on the root; setRootTag then records this binding on the
        // root view.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so they see the new flag
        // on any thread; the rebind is requested after the lock is released.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1 held before the constructor's
            // invalidateAll.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
