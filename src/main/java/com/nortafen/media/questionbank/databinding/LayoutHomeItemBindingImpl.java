/*
 * Turns an inflated home item tree into a binding. mapBindings walks the tree once into a 17-slot
 * array, and the private constructor casts each slot into its field. No variables are bound, so
 * the only state is a dirty flag: the constructor sets it through invalidateAll, and
 * executeBindings clears it.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortafen.media.questionbank.R;

public class LayoutHomeItemBindingImpl extends LayoutHomeItemBinding {
    private static final IncludedLayouts sIncludes = null;

    /**
     * Gives each id a fixed slot from 1 to 16, with slot 0 left for the root container. These
     * numbers must match the indices read in the private constructor, or views would land in the
     * wrong fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.modeText, 1);
        sViewsWithIds.put(R.id.modeSubtext, 2);
        sViewsWithIds.put(R.id.itemProgress, 3);
        sViewsWithIds.put(R.id.totalOfQuestions, 4);
        sViewsWithIds.put(R.id.okGroup, 5);
        sViewsWithIds.put(R.id.statusOkImage, 6);
        sViewsWithIds.put(R.id.okTextLabel, 7);
        sViewsWithIds.put(R.id.okText, 8);
        sViewsWithIds.put(R.id.reviewGroup, 9);
        sViewsWithIds.put(R.id.statusReviewImage, 10);
        sViewsWithIds.put(R.id.reviewTextLabel, 11);
        sViewsWithIds.put(R.id.reviewText, 12);
        sViewsWithIds.put(R.id.unansweredGroup, 13);
        sViewsWithIds.put(R.id.statusUnansweredImage, 14);
        sViewsWithIds.put(R.id.unansweredTextLabel, 15);
        sViewsWithIds.put(R.id.unansweredText, 16);
    }

    /**
     * Nonzero means a pass is pending; the -1 start value is replaced by 1 before the constructor
     * returns.
     */
    private long mDirtyFlags = -1L;

    public LayoutHomeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 17 is the 16 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutHomeItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are read out of order to fit the alphabetical parameter list. For example,
        // modeText is mapped to slot 1 and modeSubtext to slot 2. So the third argument,
        // modeSubtext, reads bindings[2], and the fourth, modeText, reads bindings[1].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag mapBindings used on the root container.
        this.itemContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the synchronized block ends, so the monitor is not held
        // while the pass is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that executeBindings and invalidateAll use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
