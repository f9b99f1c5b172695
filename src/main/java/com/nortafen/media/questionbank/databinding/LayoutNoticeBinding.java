/*
 * Gives typed access to the two views of the layout_notice layout, and builds that binding either
 * by inflating the layout or by attaching to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.layout_notice. Both bind
 * overloads end in the inherited bind with the same layout id. The result is cast, so the object
 * made for this layout has to be a LayoutNoticeBinding. The overloads without a bindingComponent
 * pass null for it, and the two final view fields are filled only by the constructor, from views
 * its caller has already found.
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
 * Typed holder for R.layout.layout_notice. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class LayoutNoticeBinding extends ViewDataBinding {

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the two views must already be looked
     * up by the caller because this constructor does no lookup of its own.
     */
    public LayoutNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout itemContainer
        , android.widget.TextView textViewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.textViewTitle = textViewTitle;
    }
    @NonNull
    public final android.widget.LinearLayout itemContainer;
    @NonNull
    public final android.widget.TextView textViewTitle;
    @NonNull
    public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // attachToRoot decides whether the inflated view is added to root; a null root means the
        // view gets no layout params from a parent.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_notice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Same as the three-argument inflate with a null root and attachToRoot false.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_notice, null, false, bindingComponent);
    }
    public static LayoutNoticeBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // view is expected to be the root inflated from layout_notice, since the binding is looked
        // up for that layout id.
        return bind(view, null);
    }
    @Deprecated
    public static LayoutNoticeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutNoticeBinding)bind(bindingComponent, view, R.layout.layout_notice);
    }
}
