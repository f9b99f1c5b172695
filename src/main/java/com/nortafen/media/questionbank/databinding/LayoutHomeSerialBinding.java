/*
 * Typed access to layout_home_serial: a FrameLayout root called container, a LinearLayout called
 * itemContainer, and two TextViews for an expiry title and date. Unlike the other home bindings
 * here, itemContainer is not the root and is a LinearLayout rather than a ConstraintLayout. The
 * inflate overloads load that layout id, and the bind overloads wrap a view that was already
 * inflated from it. Forms without a component argument use DataBindingUtil's default one.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.nortafen.media.questionbank.R;

public abstract class LayoutHomeSerialBinding extends ViewDataBinding {
    /**
     * The root view of the layout; it sits in slot 0 of the mapped array.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * A LinearLayout mapped by id, so code that expects the ConstraintLayout container of the
     * other home layouts cannot be used on it unchanged.
     */
    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final TextView textExpiredDate;

    @NonNull
    public final TextView textExpiredTitle;

    /**
     * Parameters are in alphabetical order, so textExpiredDate comes before textExpiredTitle; both
     * are TextView, and swapping them would still compile.
     */
    public LayoutHomeSerialBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, LinearLayout itemContainer, TextView textExpiredDate,
            TextView textExpiredTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.itemContainer = itemContainer;
        this.textExpiredDate = textExpiredDate;
        this.textExpiredTitle = textExpiredTitle;
    }

    @NonNull
    public static LayoutHomeSerialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot decides whether the view is also added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeSerialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_home_serial and returns the binding created for it.
        return ViewDataBinding.<LayoutHomeSerialBinding>inflateInternal(inflater, R.layout.layout_home_serial, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomeSerialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeSerialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Builds a detached view with no parent layout parameters.
        return ViewDataBinding.<LayoutHomeSerialBinding>inflateInternal(inflater, R.layout.layout_home_serial, null, false, component);
    }

    @NonNull
    public static LayoutHomeSerialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeSerialBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a layout_home_serial inflation for the cast to hold.
        return (LayoutHomeSerialBinding)bind(component, view, R.layout.layout_home_serial);
    }
}
