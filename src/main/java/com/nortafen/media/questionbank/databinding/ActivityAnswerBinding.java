/*
 * Typed binding for one activity layout whose app bar is an AppBarLayout; it holds the app bar,
 * fragment container, progress bar and toolbar as final fields. The static factories either bind
 * an already inflated view or inflate the layout. Each one ends in a ViewDataBinding call with the
 * same int constant and then casts the result to this type.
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

public abstract class ActivityAnswerBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout fragmentContainer;
    public final ProgressBar progress;
    public final Toolbar toolbar;

    /**
     * localFieldCount is how many observable fields the base class tracks; the Impl subclass
     * passes 0 because it observes nothing.
     */
    public ActivityAnswerBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, FrameLayout fragmentContainer, ProgressBar progress, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.progress = progress;
        this.toolbar = toolbar;
    }

    public static ActivityAnswerBinding bind(View view) {
        // The default component looked up here is not passed on; the two-argument overload
        // receives null.
        DataBindingUtil.getDefaultComponent();
        return ActivityAnswerBinding.bind(view, null);
    }

    @Deprecated
    public static ActivityAnswerBinding bind(View view, Object component) {
        return (ActivityAnswerBinding)ViewDataBinding.bind(component, view, 2131492892);
    }

    public static ActivityAnswerBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return ActivityAnswerBinding.inflate(layoutInflater, null);
    }

    /**
     * attachToParent decides whether the inflated root is added to viewGroup at once; the
     * one-argument path passes a null viewGroup and false.
     */
    public static ActivityAnswerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return ActivityAnswerBinding.inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ActivityAnswerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (ActivityAnswerBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131492892, viewGroup, attachToParent, component);
    }

    @Deprecated
    public static ActivityAnswerBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (ActivityAnswerBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131492892, null, false, component);
    }
}
