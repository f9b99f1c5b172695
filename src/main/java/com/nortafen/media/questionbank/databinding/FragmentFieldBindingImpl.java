/*
 * Builds the concrete fragment_field binding by locating its 26 views and handing them to
 * FragmentFieldBinding. The static id table tells mapBindings which array slot each view with an
 * id lands in. The private constructor then casts each slot into the superclass's positional
 * parameters. After construction a dirty flag drives one pending rebind that clears itself.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortafen.media.questionbank.R;

public class FragmentFieldBindingImpl extends FragmentFieldBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is not listed because it
     * holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.fieldItemGrid, 2);
        sViewsWithIds.put(R.id.studyScheduleLayout, 3);
        sViewsWithIds.put(R.id.fromChapter, 4);
        sViewsWithIds.put(R.id.selectFromChapterContainer, 5);
        sViewsWithIds.put(R.id.fromChapterLabel, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.inputFromPageContainer, 8);
        sViewsWithIds.put(R.id.fromPageLabel, 9);
        sViewsWithIds.put(R.id.fromAbbr, 10);
        sViewsWithIds.put(R.id.fromPageEditText, 11);
        sViewsWithIds.put(R.id.fromLabel, 12);
        sViewsWithIds.put(R.id.toChapter, 13);
        sViewsWithIds.put(R.id.selectToChapterContainer, 14);
        sViewsWithIds.put(R.id.toChapterLabel, 15);
        sViewsWithIds.put(R.id.imageView2, 16);
        sViewsWithIds.put(R.id.inputToPageContainer, 17);
        sViewsWithIds.put(R.id.toPageLabel, 18);
        sViewsWithIds.put(R.id.toAbbr, 19);
        sViewsWithIds.put(R.id.toPageEditText, 20);
        sViewsWithIds.put(R.id.toLabel, 21);
        sViewsWithIds.put(R.id.updateHistoryButton, 22);
        sViewsWithIds.put(R.id.linkPromotion, 23);
        sViewsWithIds.put(R.id.fieldSelectImage, 24);
        sViewsWithIds.put(R.id.fieldSelectGrid, 25);
    }

    // holder for pending (dirty) flags
    private long mDirtyFlags = -1;

    /**
     * Requests 26 slots: 25 ids from the table plus slot 0 for the root FrameLayout.
     */
    public FragmentFieldBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index comes from the id table. For example, R.id.fieldItemGrid maps to 2, so
        // bindings[2] becomes fieldItemGrid, and slot 0 becomes parentPanel. A view whose type
        // differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[22]
            );
        // parentPanel is the root, so this clears the plain tag that mapBindings read; setRootTag
        // then stores the binding on the root under its own keyed tag.
        parentPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock is shared with hasPendingBindings and executeBindings, so a flag
        // written here is seen by them on any thread; requestRebind runs after the lock is
        // released.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, both the initial -1 and the 1 set by invalidateAll.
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
    public void executeBindings() {
        // Only clears the flag, because there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
