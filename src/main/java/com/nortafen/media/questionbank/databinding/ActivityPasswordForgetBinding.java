/*
 * Exposes the password-forget layout's app bar, toolbar and main FrameLayout container as typed
 * fields. An instance comes either from inflating R.layout.activity_password_forget, where every
 * inflate overload ends in ViewDataBinding.inflateInternal, or from binding an existing root view
 * through the inherited bind lookup. The short overloads add a null binding component and forward
 * to the deprecated ones, so each kind of call follows one path.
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
 * Typed holder for R.layout.activity_password_forget. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class ActivityPasswordForgetBinding extends ViewDataBinding {

    /**
     * The subclass hands over views it has already found, in the order appBar, mainContainer,
     * toolbar; _localFieldCount sizes the base class's table of observed fields.
     */
    public ActivityPasswordForgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.FrameLayout mainContainer
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.mainContainer = mainContainer;
        this.toolbar = toolbar;
    }
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.FrameLayout mainContainer;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public static ActivityPasswordForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Same as the four-argument form, with no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ActivityPasswordForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the new layout is added to root; with false, root only lends
        // layout parameters.
        return (ActivityPasswordForgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_forget, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPasswordForgetBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Passes a null component; the inflated root has no parent.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ActivityPasswordForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityPasswordForgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_forget, null, false, bindingComponent);
    }
    public static ActivityPasswordForgetBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static ActivityPasswordForgetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for this layout id and casts it, so view must be the root of an
        // activity_password_forget layout.
        return (ActivityPasswordForgetBinding)bind(bindingComponent, view, R.layout.activity_password_forget);
    }
}
