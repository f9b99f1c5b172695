/*
 * Fills the 24 view fields of FragmentQuestionBinding from the question layout, whose
 * RelativeLayout root is kept privately as mboundView0. sViewsWithIds gives each view ID a slot,
 * mapBindings collects the views into those slots, and the private constructor casts each slot to
 * its field's type. No data is bound. The dirty flag is set by invalidateAll at the end of
 * construction and cleared by executeBindings, which touches no view.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortafen.media.questionbank.R;

public class FragmentQuestionBindingImpl extends FragmentQuestionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run from 1 to 24 in the order listed here, with slot 0 reserved for the root.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.progressQuestion, 2);
        sViewsWithIds.put(R.id.textViewCounter1, 3);
        sViewsWithIds.put(R.id.textViewCounter2, 4);
        sViewsWithIds.put(R.id.layoutEnvironment, 5);
        sViewsWithIds.put(R.id.webViewEnvironment, 6);
        sViewsWithIds.put(R.id.layoutQuestion, 7);
        sViewsWithIds.put(R.id.textViewCode, 8);
        sViewsWithIds.put(R.id.webViewQuestion, 9);
        sViewsWithIds.put(R.id.layoutAnswerSelect, 10);
        sViewsWithIds.put(R.id.layoutAnswerNumber, 11);
        sViewsWithIds.put(R.id.layoutNumber1, 12);
        sViewsWithIds.put(R.id.editTextNumber1, 13);
        sViewsWithIds.put(R.id.layoutNumber2, 14);
        sViewsWithIds.put(R.id.editTextNumber2, 15);
        sViewsWithIds.put(R.id.layoutNumber3, 16);
        sViewsWithIds.put(R.id.editTextNumber3, 17);
        sViewsWithIds.put(R.id.layoutNumber4, 18);
        sViewsWithIds.put(R.id.editTextNumber4, 19);
        sViewsWithIds.put(R.id.buttonAnswer, 20);
        sViewsWithIds.put(R.id.buttonExplanation, 21);
        sViewsWithIds.put(R.id.layoutButton, 22);
        sViewsWithIds.put(R.id.buttonBack, 23);
        sViewsWithIds.put(R.id.buttonNext, 24);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root plus the 24 registered IDs. An ID left out of sViewsWithIds would leave
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so slots are read out of
        // sequence: buttonAnswer is registered at 20 and reads bindings[20], buttonBack reads 23
        // and buttonNext reads 24.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[6]
            , (android.webkit.WebView) bindings[9]
            );
        // Clearing the root's tag and then calling setRootTag leaves the root carrying this
        // binding, so the root can be traced back to it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
        // Returns true from construction until executeBindings runs, since invalidateAll leaves
        // the flag at 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every variable ID is accepted and ignored; no variable is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so there is never a
        // change to report.
        return false;
    }

        @Override
        public void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0;
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
