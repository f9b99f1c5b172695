/*
 * Concrete binding for the answer screen. The static block gives twenty-nine view ids slots 1 to
 * 29. The constructor maps the inflated tree into a thirty-entry array, casts each slot to the
 * parent's field type in alphabetical field order, keeps the RelativeLayout root from slot 0, and
 * requests a rebind. No variables or observed fields exist, so a rebind only resets the dirty
 * flag; the lock on this object guards that flag between invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortafen.media.questionbank.R;

public class FragmentAnswerBindingImpl extends FragmentAnswerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.imageViewJudge, 2);
        sViewsWithIds.put(R.id.textViewJudge, 3);
        sViewsWithIds.put(R.id.textViewRate, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        // The ids radioButtonCircle, radioButtonCross and radioButtonGray fill slots 6 to 8, which
        // the constructor passes as radioButtonOk, radioButtonReview and radioButtonUnanswered.
        sViewsWithIds.put(R.id.radioButtonCircle, 6);
        sViewsWithIds.put(R.id.radioButtonCross, 7);
        sViewsWithIds.put(R.id.radioButtonGray, 8);
        sViewsWithIds.put(R.id.layoutEnvironment, 9);
        sViewsWithIds.put(R.id.webViewEnvironment, 10);
        sViewsWithIds.put(R.id.layoutQuestion, 11);
        sViewsWithIds.put(R.id.textViewCode, 12);
        sViewsWithIds.put(R.id.webViewQuestion, 13);
        sViewsWithIds.put(R.id.layoutPoint, 14);
        sViewsWithIds.put(R.id.webViewPoint, 15);
        sViewsWithIds.put(R.id.layoutAnswer, 16);
        sViewsWithIds.put(R.id.layoutBasicMarginTop, 17);
        sViewsWithIds.put(R.id.layoutBasic, 18);
        sViewsWithIds.put(R.id.webViewBasic, 19);
        sViewsWithIds.put(R.id.layoutSuple, 20);
        sViewsWithIds.put(R.id.webViewSuple, 21);
        sViewsWithIds.put(R.id.containerYoutube, 22);
        sViewsWithIds.put(R.id.layoutYoutube, 23);
        sViewsWithIds.put(R.id.layoutProvision, 24);
        sViewsWithIds.put(R.id.layoutReport, 25);
        sViewsWithIds.put(R.id.buttonReport, 26);
        sViewsWithIds.put(R.id.layoutButton, 27);
        sViewsWithIds.put(R.id.buttonBack, 28);
        sViewsWithIds.put(R.id.buttonNext, 29);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty entries: the root in slot 0 plus the twenty-nine numbered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. The casts run in the parent's alphabetical
        // order, so the first argument is slot 28 (buttonBack) and the last is slot 21
        // (webViewSuple). A slot whose view has another class throws ClassCastException here; for
        // example, slot 15 must hold a WebViewButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[19]
            , (android.webkit.WebView) bindings[10]
            , (com.nortafen.media.questionbank.ui.customview.WebViewButton) bindings[15]
            , (android.webkit.WebView) bindings[13]
            , (android.webkit.WebView) bindings[21]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then records this binding on the
        // root for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 1 marks the binding dirty, which hasPendingBindings reports until
                // executeBindings sets it back to 0.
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
        // Returns false, meaning no rebind, since no fields were registered for observation.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here; no values are written to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
