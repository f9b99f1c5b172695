/*
 * Gives typed, final access to the breadcrumb view and the RecyclerView of
 * R.layout.fragment_middle_item. inflate creates that layout and bind wraps an existing instance
 * of it. The overloads that omit a binding component pass null to the ones that take it. Those
 * hand the layout id to ViewDataBinding, whose mapper constructs the concrete subclass that finds
 * both views and feeds them to the constructor.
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
 * Typed holder for R.layout.fragment_middle_item. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class FragmentMiddleItemBinding extends ViewDataBinding {

    /**
     * Called by subclasses with views already found; breadCrumbList must come before
     * middleItemGrid, and _localFieldCount is passed to ViewDataBinding unchanged, 0 in the
     * concrete subclass.
     */
    public FragmentMiddleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nortafen.media.questionbank.ui.customview.BreadCrumbView breadCrumbList
        , androidx.recyclerview.widget.RecyclerView middleItemGrid
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breadCrumbList = breadCrumbList;
        this.middleItemGrid = middleItemGrid;
    }
    @NonNull
    public final com.nortafen.media.questionbank.ui.customview.BreadCrumbView breadCrumbList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView middleItemGrid;
    @NonNull
    public static FragmentMiddleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentMiddleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentMiddleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_middle_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMiddleItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentMiddleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentMiddleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_middle_item, null, false, bindingComponent);
    }
    /**
     * The view has to be the root of a fragment_middle_item layout for the id-based lookup to
     * return this binding type.
     */
    public static FragmentMiddleItemBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static FragmentMiddleItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMiddleItemBinding)bind(bindingComponent, view, R.layout.fragment_middle_item);
    }
}
