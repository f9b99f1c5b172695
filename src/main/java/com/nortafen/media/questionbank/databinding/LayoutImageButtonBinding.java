/*
 * Exposes the single FrameLayout root of layout_image_button as itemContainer and offers static
 * inflate and bind factories. All inflate overloads funnel into ViewDataBinding.inflateInternal
 * with R.layout.layout_image_button, and all bind overloads funnel into the inherited bind with
 * the same id.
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
 * Typed holder for R.layout.layout_image_button. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class LayoutImageButtonBinding extends ViewDataBinding {

    /**
     * Receives the root view already cast by the subclass; it is the only view this binding holds.
     */
    public LayoutImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout itemContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
    }
    @NonNull
    public final android.widget.FrameLayout itemContainer;
    @NonNull
    public static LayoutImageButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static LayoutImageButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutImageButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_image_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static LayoutImageButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutImageButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_image_button, null, false, bindingComponent);
    }
    /**
     * Expects a view inflated from layout_image_button and passes a null component to the lookup.
     */
    public static LayoutImageButtonBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static LayoutImageButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutImageButtonBinding)bind(bindingComponent, view, R.layout.layout_image_button);
    }
}
