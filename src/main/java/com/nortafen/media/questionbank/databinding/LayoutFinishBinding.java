/*
 * Declares typed access to the six views of layout_finish and the static entry points that create
 * or look up a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_finish, and every bind overload ends in the inherited bind lookup with the same
 * id. The concrete subclass finds the views and supplies them through the constructor.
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
 * Typed holder for R.layout.layout_finish. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class LayoutFinishBinding extends ViewDataBinding {

    /**
     * Views arrive already found and cast by the subclass. _localFieldCount is how many observable
     * fields the superclass tracks, and LayoutFinishBindingImpl passes 0.
     */
    public LayoutFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView answerClass
        , android.widget.TextView codeText
        , android.widget.ImageView imageViewJudge
        , android.widget.RelativeLayout itemContainer
        , android.widget.ImageView modeImage
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerClass = answerClass;
        this.codeText = codeText;
        this.imageViewJudge = imageViewJudge;
        this.itemContainer = itemContainer;
        this.modeImage = modeImage;
        this.titleText = titleText;
    }
    @NonNull
    public final android.widget.ImageView answerClass;
    @NonNull
    public final android.widget.TextView codeText;
    @NonNull
    public final android.widget.ImageView imageViewJudge;
    @NonNull
    public final android.widget.RelativeLayout itemContainer;
    @NonNull
    public final android.widget.ImageView modeImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public static LayoutFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static LayoutFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutFinishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_finish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutFinishBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static LayoutFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutFinishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_finish, null, false, bindingComponent);
    }
    /**
     * Looks up or creates the binding for a view already inflated from layout_finish, passing a
     * null component. The cast assumes the view came from that layout.
     */
    public static LayoutFinishBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static LayoutFinishBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutFinishBinding)bind(bindingComponent, view, R.layout.layout_finish);
    }
}
