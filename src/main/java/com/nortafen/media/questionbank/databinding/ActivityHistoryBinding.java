/*
 * Typed binding for an activity layout that holds an AppBarLayout, a fragment container, a
 * progress bar and a toolbar as final fields. The two bind paths wrap a view already built from
 * this layout, and the four inflate paths create it. Each reaches ViewDataBinding with one shared
 * int constant and casts the returned binding to this type.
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

public abstract class ActivityHistoryBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout fragmentContainer;
    public final ProgressBar progress;
    public final Toolbar toolbar;

    /**
     * The subclass supplies the child views found by mapBindings; they are set once and never
     * reassigned.
     */
    public ActivityHistoryBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, FrameLayout fragmentContainer, ProgressBar progress, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.progress = progress;
        this.toolbar = toolbar;
    }

    public static ActivityHistoryBinding bind(View view) {
        // Looks up the default component but passes null to the two-argument bind.
        DataBindingUtil.getDefaultComponent();
        return ActivityHistoryBinding.bind(view, null);
    }

    @Deprecated
    public static ActivityHistoryBinding bind(View view, Object component) {
        return (ActivityHistoryBinding)ViewDataBinding.bind(component, view, 2131492896);
    }

    public static ActivityHistoryBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with a null parent and without attaching, through the component overload with
        // null.
        DataBindingUtil.getDefaultComponent();
        return ActivityHistoryBinding.inflate(layoutInflater, null);
    }

    public static ActivityHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true adds the inflated root to viewGroup at once; false leaves that to
        // the caller.
        DataBindingUtil.getDefaultComponent();
        return ActivityHistoryBinding.inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ActivityHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // A layout other than the one behind the shared constant would not yield this type, and
        // the cast would throw.
        return (ActivityHistoryBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131492896, viewGroup, attachToParent, component);
    }

    @Deprecated
    public static ActivityHistoryBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (ActivityHistoryBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131492896, null, false, component);
    }
}
