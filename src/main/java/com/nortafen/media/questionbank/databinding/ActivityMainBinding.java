/*
 * Declares the typed holder for R.layout.activity_main, with two ProgressBar fields and a
 * FrameLayout field, plus static factories. Each overload hands the fixed layout id to a
 * ViewDataBinding helper and casts the binding it gets back. If the mapper returns another binding
 * class, the cast throws ClassCastException. A subclass constructor supplies the three views once.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortafen.media.questionbank.R;

/**
 * Typed holder for R.layout.activity_main. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * The order is progress, progressDownloadImage, progressLayout. The first two share the
     * ProgressBar type, so swapping them would compile but fill each field with the other view.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progress
        , android.widget.ProgressBar progressDownloadImage
        , android.widget.FrameLayout progressLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.progressDownloadImage = progressDownloadImage;
        this.progressLayout = progressLayout;
    }
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.ProgressBar progressDownloadImage;
    @NonNull
    public final android.widget.FrameLayout progressLayout;
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
    /**
     * Binds to a view tree already inflated from activity_main instead of inflating again.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
