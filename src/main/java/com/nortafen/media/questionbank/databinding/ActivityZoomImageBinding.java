/*
 * Declares the single fragment container of the zoom image layout and the static ways to get a
 * binding for it. The inflate overloads create the views from the layout, and the bind overloads
 * wrap a view that already exists. The non-deprecated forms read the mapper and then forward a
 * null binding component to the deprecated forms, which call ViewDataBinding helpers with this
 * layout's id and cast the result.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import com.nortafen.media.questionbank.R;

public abstract class ActivityZoomImageBinding extends ViewDataBinding {

    /**
     * Takes only the fragment container; ActivityZoomImageBindingImpl passes the layout root here.
     */
    public ActivityZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the data binding setup has run
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Forwards with a null binding component to the overload that performs the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityZoomImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_zoom_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Inflates with no parent, so the result is not attached to any view group.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityZoomImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_zoom_image, null, false, bindingComponent);
    }
    public static ActivityZoomImageBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Wraps an existing view rather than inflating one, using this layout's id to pick the
        // binding.
        return bind(view, null);
    }
    @Deprecated
    public static ActivityZoomImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityZoomImageBinding)bind(bindingComponent, view, R.layout.activity_zoom_image);
    }
}
