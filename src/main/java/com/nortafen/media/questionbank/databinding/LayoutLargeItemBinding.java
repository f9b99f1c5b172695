/*
 * Holds typed references to the root container, progress bar and five text views of
 * layout_large_item, and supplies the static factories that create or find such a binding. Inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.layout_large_item, and bind
 * overloads end in the inherited bind with that id. The concrete subclass locates and casts the
 * views before calling the constructor.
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
 * Typed holder for R.layout.layout_large_item. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class LayoutLargeItemBinding extends ViewDataBinding {

    /**
     * Parameters come in a fixed order that the subclass must match when casting its bindings
     * array. All but two of the views are plain TextViews, so a swap between them would not fail
     * at runtime.
     */
    public LayoutLargeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout itemContainer
        , android.widget.ProgressBar itemProgress
        , android.widget.TextView itemText
        , android.widget.TextView okText
        , android.widget.TextView reviewText
        , android.widget.TextView totalOfQuestions
        , android.widget.TextView unansweredText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.itemProgress = itemProgress;
        this.itemText = itemText;
        this.okText = okText;
        this.reviewText = reviewText;
        this.totalOfQuestions = totalOfQuestions;
        this.unansweredText = unansweredText;
    }
    @NonNull
    public final android.widget.LinearLayout itemContainer;
    @NonNull
    public final android.widget.ProgressBar itemProgress;
    @NonNull
    public final android.widget.TextView itemText;
    @NonNull
    public final android.widget.TextView okText;
    @NonNull
    public final android.widget.TextView reviewText;
    @NonNull
    public final android.widget.TextView totalOfQuestions;
    @NonNull
    public final android.widget.TextView unansweredText;
    @NonNull
    public static LayoutLargeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static LayoutLargeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutLargeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_large_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutLargeItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static LayoutLargeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutLargeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_large_item, null, false, bindingComponent);
    }
    /**
     * Public entry without a component; it delegates to the deprecated overload with null.
     */
    public static LayoutLargeItemBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static LayoutLargeItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutLargeItemBinding)bind(bindingComponent, view, R.layout.layout_large_item);
    }
}
