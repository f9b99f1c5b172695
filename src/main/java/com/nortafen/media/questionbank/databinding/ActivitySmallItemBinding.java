/*
 * Declares the app bar, fragment container and toolbar of the small item layout, plus static ways
 * to get a binding for it. The inflate overloads build the views from the layout, while the bind
 * overloads wrap a view that is already inflated. Each non-deprecated form reads the mapper and
 * then calls a deprecated form with a null binding component. That form passes this layout's id to
 * the shared ViewDataBinding helpers and casts the result. A concrete subclass supplies the three
 * views through the constructor.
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

public abstract class ActivitySmallItemBinding extends ViewDataBinding {

    /**
     * Stores the views handed over by a subclass; the local field count goes to ViewDataBinding,
     * and ActivitySmallItemBindingImpl passes 0 for it.
     */
    public ActivitySmallItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.FrameLayout fragmentContainer
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public static ActivitySmallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the data binding setup has run
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Delegates with a null binding component, so the overload below receives no custom
        // component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ActivitySmallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySmallItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_small_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySmallItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // With no parent given, the layout is inflated detached, through the overload that fixes
        // the parent to null and attachToRoot to false.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ActivitySmallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivitySmallItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_small_item, null, false, bindingComponent);
    }
    public static ActivitySmallItemBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Wraps an existing view instead of inflating one; the layout id passed below tells the
        // shared helper which binding to build for it.
        return bind(view, null);
    }
    @Deprecated
    public static ActivitySmallItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivitySmallItemBinding)bind(bindingComponent, view, R.layout.activity_small_item);
    }
}
