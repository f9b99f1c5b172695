/*
 * Gives typed, final access to the close button and image view of R.layout.fragment_zoom_image.
 * inflate builds the layout and bind wraps one already inflated. Overloads lacking a binding
 * component pass null to those that take it, and those pass the layout id to ViewDataBinding. Its
 * mapper then creates the concrete subclass that finds both views.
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
 * Typed holder for R.layout.fragment_zoom_image. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class FragmentZoomImageBinding extends ViewDataBinding {

    /**
     * closeBtn precedes imageView here by alphabetical id, so subclasses must pass the views in
     * this order rather than layout order.
     */
    public FragmentZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton closeBtn
        , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.imageView = imageView;
    }
    @NonNull
    public final android.widget.ImageButton closeBtn;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public static FragmentZoomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentZoomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentZoomImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zoom_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentZoomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentZoomImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zoom_image, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a fragment_zoom_image layout for the lookup by layout id to
     * succeed.
     */
    public static FragmentZoomImageBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static FragmentZoomImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentZoomImageBinding)bind(bindingComponent, view, R.layout.fragment_zoom_image);
    }
}
