/*
 * Concrete binding for layout_youtube. The public constructor runs mapBindings once over the tree,
 * putting the root LinearLayout in slot 0 and each view with an id in the slot set by
 * sViewsWithIds, and passes the six id views to the superclass. The root keeps its own private
 * field. No variables or observed fields are bound, so the dirty flag only tracks the first empty
 * rebind: the constructor sets it and requests a rebind, and executeBindings clears it.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortafen.media.questionbank.R;

public class LayoutYoutubeBindingImpl extends LayoutYoutubeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indices in the bindings array, starting at 1 because index 0 holds the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.youtube_top_line, 1);
        sViewsWithIds.put(R.id.youtube_header_text, 2);
        sViewsWithIds.put(R.id.youtube_comment, 3);
        sViewsWithIds.put(R.id.youtube_player_webview, 4);
        sViewsWithIds.put(R.id.youtube_bottom_spacer, 5);
        sViewsWithIds.put(R.id.youtube_bottom_line, 6);
    }

    /**
     * The root LinearLayout, kept here because the superclass has no field for it.
     */
    private final android.widget.LinearLayout mboundView0;

    public LayoutYoutubeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutYoutubeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with sViewsWithIds, for example slot 4 is youtube_player_webview,
        // so edits to one need the other.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's earlier tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag ever set here and it means a full rebind.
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
    public boolean setVariable(int variableId, Object variable) {
            // Every variableId is accepted and nothing is stored, since the layout binds no
            // variables.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the flag, so hasPendingBindings reports
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
