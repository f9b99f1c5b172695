/*
 * Declares the app bar, fragment container, progress bar and toolbar of the web layout, with
 * static ways to obtain a binding. The inflate overloads create views from the layout and the bind
 * overloads wrap an existing view. Each non-deprecated overload reads the mapper and then forwards
 * a null binding component to its deprecated counterpart. That counterpart calls the shared
 * ViewDataBinding helper with this layout's id and casts the result to this type. A subclass such
 * as ActivityWebBindingImpl supplies the four views through the constructor.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import com.nortafen.media.questionbank.R;

public abstract class ActivityWebBinding extends ViewDataBinding {

    /**
     * Keeps the views handed in by a subclass; ActivityWebBindingImpl passes 0 as the local field
     * count, meaning no observed fields.
     */
    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.FrameLayout fragmentContainer
        , android.widget.ProgressBar progress
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.progress = progress;
        this.toolbar = toolbar;
    }
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the data binding setup has run
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Passes a null binding component, so no custom component reaches the inflate step.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // A null parent makes the inflated views stand alone, as the overload below also fixes
        // attachToRoot to false.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web, null, false, bindingComponent);
    }
    public static ActivityWebBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Binds a view that is already inflated; the layout id below selects the binding to create
        // for it.
        return bind(view, null);
    }
    @Deprecated
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityWebBinding)bind(bindingComponent, view, R.layout.activity_web);
    }
}
