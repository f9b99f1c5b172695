/*
 * Gives callers final, typed references to the two views of R.layout.fragment_large_item: a
 * BreadCrumbView and a RecyclerView. Instances come either from inflating that layout or from
 * wrapping a view already inflated from it. Each overload without a binding component passes null
 * and forwards to the overload that takes one. That overload hands the layout id to
 * ViewDataBinding, whose mapper builds the concrete subclass registered for the id, and that
 * subclass locates the views and passes them to this constructor.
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
 * Typed holder for R.layout.fragment_large_item. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class FragmentLargeItemBinding extends ViewDataBinding {

    /**
     * Only subclasses call this, once the views are located; _localFieldCount goes straight to
     * ViewDataBinding, and the concrete subclass passes 0 because nothing in this layout is
     * observed.
     */
    public FragmentLargeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nortafen.media.questionbank.ui.customview.BreadCrumbView breadCrumbList
        , androidx.recyclerview.widget.RecyclerView largeItemGrid
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breadCrumbList = breadCrumbList;
        this.largeItemGrid = largeItemGrid;
    }
    @NonNull
    public final com.nortafen.media.questionbank.ui.customview.BreadCrumbView breadCrumbList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView largeItemGrid;
    @NonNull
    public static FragmentLargeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentLargeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLargeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_large_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLargeItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentLargeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentLargeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_large_item, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a fragment_large_item layout, because the layout id passed on
     * is what selects the binding class.
     */
    public static FragmentLargeItemBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static FragmentLargeItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentLargeItemBinding)bind(bindingComponent, view, R.layout.fragment_large_item);
    }
}
