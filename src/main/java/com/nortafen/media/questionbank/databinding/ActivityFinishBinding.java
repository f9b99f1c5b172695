/*
 * Typed binding for an activity layout with an AppBarLayout, a fragment container, a progress bar
 * and a toolbar, each exposed as a final field. The static factories bind a view already inflated
 * from that layout or inflate it fresh. All of them finish in ViewDataBinding calls keyed by one
 * shared int constant, and the result is cast to this type.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityFinishBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout fragmentContainer;
    public final ProgressBar progress;
    public final Toolbar toolbar;

    /**
     * Stores the four child views handed in by the subclass, which passes localFieldCount 0.
     */
    public ActivityFinishBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, FrameLayout fragmentContainer, ProgressBar progress, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.progress = progress;
        this.toolbar = toolbar;
    }

    public static ActivityFinishBinding bind(View view) {
        // The default component result is unused here; null goes to the two-argument overload.
        DataBindingUtil.getDefaultComponent();
        return ActivityFinishBinding.bind(view, null);
    }

    @Deprecated
    public static ActivityFinishBinding bind(View view, Object component) {
        return (ActivityFinishBinding)ViewDataBinding.bind(component, view, 2131492895);
    }

    public static ActivityFinishBinding inflate(LayoutInflater layoutInflater) {
        // Same as calling the component overload with null, so the layout is inflated with no
        // parent and not attached.
        DataBindingUtil.getDefaultComponent();
        return ActivityFinishBinding.inflate(layoutInflater, null);
    }

    public static ActivityFinishBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup supplies layout parameters, and attachToParent true also adds the inflated
        // root to it.
        DataBindingUtil.getDefaultComponent();
        return ActivityFinishBinding.inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ActivityFinishBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The fixed constant must match the layout this class was made for, or the cast fails.
        return (ActivityFinishBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131492895, viewGroup, attachToParent, component);
    }

    @Deprecated
    public static ActivityFinishBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (ActivityFinishBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131492895, null, false, component);
    }
}
