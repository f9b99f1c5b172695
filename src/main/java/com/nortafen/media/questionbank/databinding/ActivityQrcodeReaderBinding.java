/*
 * Wraps the QR-reader layout, whose only exposed view is a FrameLayout named fragmentContainer. An
 * instance comes either from inflating R.layout.activity_qrcode_reader through
 * ViewDataBinding.inflateInternal or from binding an already inflated root through the inherited
 * bind lookup. Each short overload supplies a null binding component and forwards to its
 * deprecated counterpart.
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
 * Typed holder for R.layout.activity_qrcode_reader. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class ActivityQrcodeReaderBinding extends ViewDataBinding {

    /**
     * The single view is supplied by a subclass after it has located it; _localFieldCount goes to
     * the base class.
     */
    public ActivityQrcodeReaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public static ActivityQrcodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Forwards to the component form with null.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ActivityQrcodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null; with attachToRoot false it only contributes layout parameters.
        return (ActivityQrcodeReaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_qrcode_reader, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQrcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Inflates with no parent; the returned root is not yet attached to anything.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ActivityQrcodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityQrcodeReaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_qrcode_reader, null, false, bindingComponent);
    }
    public static ActivityQrcodeReaderBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static ActivityQrcodeReaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The lookup runs on this layout id, and the result is cast to this binding type.
        return (ActivityQrcodeReaderBinding)bind(bindingComponent, view, R.layout.activity_qrcode_reader);
    }
}
