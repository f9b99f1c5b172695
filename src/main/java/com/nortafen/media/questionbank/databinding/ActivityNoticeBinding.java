/*
 * Declares the typed holder for R.layout.activity_notice, exposing an app bar, the frame found
 * under R.id.container_base, and a toolbar, plus static factories. Every overload passes the fixed
 * layout id to a ViewDataBinding helper and casts the binding it returns. A wrong binding class
 * fails at that cast with ClassCastException. The view fields are final and set once by a subclass
 * constructor.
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
 * Typed holder for R.layout.activity_notice. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class ActivityNoticeBinding extends ViewDataBinding {

    /**
     * Views are taken in field-name order: appBar, containerBase, toolbar. Only _localFieldCount
     * reaches the parent; the views are kept in this class.
     */
    public ActivityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.FrameLayout containerBase
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.containerBase = containerBase;
        this.toolbar = toolbar;
    }
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.FrameLayout containerBase;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice, null, false, bindingComponent);
    }
    /**
     * Binds a view tree already inflated from activity_notice rather than inflating a new one.
     */
    public static ActivityNoticeBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static ActivityNoticeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityNoticeBinding)bind(bindingComponent, view, R.layout.activity_notice);
    }
}
