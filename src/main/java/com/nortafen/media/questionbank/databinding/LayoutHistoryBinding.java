/*
 * Gives typed access to the root container and three text views of layout_history, plus static
 * factories. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.layout_history, and every bind overload reaches the inherited bind with the same layout
 * id. View lookup is left to the concrete subclass that calls the constructor.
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
 * Typed holder for R.layout.layout_history. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class LayoutHistoryBinding extends ViewDataBinding {

    /**
     * Takes views the subclass has already found. The fields are final, so each binding keeps the
     * same four views for its whole life.
     */
    public LayoutHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout itemContainer
        , android.widget.TextView itemCounter
        , android.widget.TextView itemDate
        , android.widget.TextView itemTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.itemCounter = itemCounter;
        this.itemDate = itemDate;
        this.itemTitle = itemTitle;
    }
    @NonNull
    public final android.widget.LinearLayout itemContainer;
    @NonNull
    public final android.widget.TextView itemCounter;
    @NonNull
    public final android.widget.TextView itemDate;
    @NonNull
    public final android.widget.TextView itemTitle;
    @NonNull
    public static LayoutHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static LayoutHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static LayoutHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_history, null, false, bindingComponent);
    }
    /**
     * Meant for a view already inflated from layout_history. The cast to LayoutHistoryBinding
     * assumes the lookup returns a binding for that layout.
     */
    public static LayoutHistoryBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static LayoutHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutHistoryBinding)bind(bindingComponent, view, R.layout.layout_history);
    }
}
