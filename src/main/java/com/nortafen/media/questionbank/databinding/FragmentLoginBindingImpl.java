/*
 * Concrete binding for fragment_login. A single mapBindings pass finds the root ScrollView and
 * eight id-tagged views, which are handed to the parent in its parameter order. No variables or
 * expressions exist, so the dirty flag set at construction is cleared by executeBindings without
 * touching any view.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortafen.media.questionbank.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editTextMail, 1);
        sViewsWithIds.put(R.id.textMailError, 2);
        sViewsWithIds.put(R.id.editTextPassword, 3);
        sViewsWithIds.put(R.id.textPasswordError, 4);
        sViewsWithIds.put(R.id.buttonLogin, 5);
        sViewsWithIds.put(R.id.buttonLine, 6);
        sViewsWithIds.put(R.id.buttonApple, 7);
        // These slot numbers decide where each view lands in the bindings array, and the
        // constructor below must read the same numbers; for example, textViewPasswordForget comes
        // from slot 8.
        sViewsWithIds.put(R.id.textViewPasswordForget, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root in slot 0 plus slots 1 to 8; a smaller count would leave the highest slots
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order while indexes follow sViewsWithIds:
        // buttonApple, the first argument, is read from bindings[7], and editTextMail from
        // bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // The cast throws ClassCastException if the layout's root is not a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single invalidate-all bit under the lock, then requests a rebind
                // outside it.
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
        // Accepts any variable id and value, stores nothing, and returns true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since no view here depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
