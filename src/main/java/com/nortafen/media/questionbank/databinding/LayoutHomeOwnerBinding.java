/*
 * Holds typed references to the views of layout_home_owner: a title text, two subtitle texts, a
 * LinearLayout and two images, with a ConstraintLayout container. The inflate overloads all load
 * that one layout id, and the bind overloads wrap a view already inflated from it. Forms without a
 * component use DataBindingUtil's default one. A subclass fills the final fields once in the
 * constructor, and they never change afterwards.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.nortafen.media.questionbank.R;

public abstract class LayoutHomeOwnerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final ImageView modeImage1;

    @NonNull
    public final ImageView modeImage2;

    /**
     * Typed as LinearLayout; the mapped view must be one, or the cast that fills this field fails.
     */
    @NonNull
    public final LinearLayout modeImageLayout;

    /**
     * Both subtexts are AppCompatTextView, while modeText is a plain TextView, so the layout must
     * use these exact classes or subclasses of them.
     */
    @NonNull
    public final AppCompatTextView modeSubtext1;

    @NonNull
    public final AppCompatTextView modeSubtext2;

    @NonNull
    public final TextView modeText;

    /**
     * Parameter order is alphabetical by field name, not the order the views sit in the layout;
     * the images come before modeImageLayout even though the layout is mapped first.
     */
    public LayoutHomeOwnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout itemContainer, ImageView modeImage1, ImageView modeImage2,
            LinearLayout modeImageLayout, AppCompatTextView modeSubtext1,
            AppCompatTextView modeSubtext2, TextView modeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.modeImage1 = modeImage1;
        this.modeImage2 = modeImage2;
        this.modeImageLayout = modeImageLayout;
        this.modeSubtext1 = modeSubtext1;
        this.modeSubtext2 = modeSubtext2;
        this.modeText = modeText;
    }

    @NonNull
    public static LayoutHomeOwnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, supplying the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeOwnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_home_owner under root and returns the matching binding.
        return ViewDataBinding.<LayoutHomeOwnerBinding>inflateInternal(inflater, R.layout.layout_home_owner, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomeOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeOwnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the view is built detached and without parent layout parameters.
        return ViewDataBinding.<LayoutHomeOwnerBinding>inflateInternal(inflater, R.layout.layout_home_owner, null, false, component);
    }

    @NonNull
    public static LayoutHomeOwnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeOwnerBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from a layout_home_owner inflation for the lookup by that id to yield
        // this type.
        return (LayoutHomeOwnerBinding)bind(component, view, R.layout.layout_home_owner);
    }
}
