/*
 * Typed binding for an activity layout whose app bar is a plain LinearLayout rather than an
 * AppBarLayout; it exposes that bar, a fragment container, a progress bar and a toolbar. The bind
 * factories wrap an existing view and the inflate factories build the layout. Every path ends in
 * ViewDataBinding with the same int constant and casts the result here.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFieldBinding extends ViewDataBinding {
    /**
     * Typed as LinearLayout, so code written for an AppBarLayout bar does not apply to this field.
     */
    public final LinearLayout appBar;
    public final FrameLayout fragmentContainer;
    public final ProgressBar progress;
    public final Toolbar toolbar;

    /**
     * The fields are filled once here and never change; localFieldCount goes straight to the base
     * class.
     */
    public ActivityFieldBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout appBar, FrameLayout fragmentContainer, ProgressBar progress, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.progress = progress;
        this.toolbar = toolbar;
    }

    public static ActivityFieldBinding bind(View view) {
        // The component fetched here is dropped, and null is passed to the two-argument bind.
        DataBindingUtil.getDefaultComponent();
        return ActivityFieldBinding.bind(view, null);
    }

    @Deprecated
    public static ActivityFieldBinding bind(View view, Object component) {
        return (ActivityFieldBinding)ViewDataBinding.bind(component, view, 2131492894);
    }

    public static ActivityFieldBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null component, which leads to inflating with no parent and without
        // attaching.
        DataBindingUtil.getDefaultComponent();
        return ActivityFieldBinding.inflate(layoutInflater, null);
    }

    public static ActivityFieldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return ActivityFieldBinding.inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ActivityFieldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // With attachToParent true, the inflated root is added to viewGroup right away; otherwise
        // the caller must add it.
        return (ActivityFieldBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131492894, viewGroup, attachToParent, component);
    }

    @Deprecated
    public static ActivityFieldBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (ActivityFieldBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131492894, null, false, component);
    }
}
