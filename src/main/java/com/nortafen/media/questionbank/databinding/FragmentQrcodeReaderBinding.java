/*
 * Exposes the QR-reader layout's camera PreviewView, close and help ImageButtons and a ProgressBar
 * as final fields, set once by the constructor. The static inflate overloads build
 * R.layout.fragment_qrcode_reader through inflateInternal, while bind wraps a view that already
 * shows that layout. Overloads without a component supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated variants.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortafen.media.questionbank.R;

@SuppressWarnings("unchecked")
public abstract class FragmentQrcodeReaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeBtn;

    @NonNull
    public final ImageButton helpBtn;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ProgressBar spinner;

    /**
     * Views are assigned in parameter order, so a subclass must pass closeBtn, helpBtn,
     * previewView and spinner in exactly that order. The first two share the ImageButton type, so
     * swapping them would compile and run with the buttons crossed.
     */
    public FragmentQrcodeReaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeBtn
        , ImageButton helpBtn
        , PreviewView previewView
        , ProgressBar spinner
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.helpBtn = helpBtn;
        this.previewView = previewView;
        this.spinner = spinner;
    }

    @NonNull
    public static FragmentQrcodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentQrcodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentQrcodeReaderBinding>inflateInternal(inflater, R.layout.fragment_qrcode_reader, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentQrcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentQrcodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the view comes back detached and without
        // parent layout parameters.
        return ViewDataBinding.<FragmentQrcodeReaderBinding>inflateInternal(inflater, R.layout.fragment_qrcode_reader, null, false, component);
    }
    @NonNull
    public static FragmentQrcodeReaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentQrcodeReaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding returned for R.layout.fragment_qrcode_reader is of this
        // type.
        return (FragmentQrcodeReaderBinding)bind(component, view, R.layout.fragment_qrcode_reader);
    }
}
