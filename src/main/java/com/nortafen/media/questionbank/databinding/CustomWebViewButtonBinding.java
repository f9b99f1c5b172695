/*
 * Declares the item container, frame and web view of the web view button layout, with static ways
 * to get a binding for it. The inflate overloads create the views from the layout, and the bind
 * overloads wrap a view that is already inflated. Each non-deprecated overload reads the mapper
 * and then passes a null binding component to a deprecated overload. That overload calls the
 * shared ViewDataBinding helper with this layout's id and casts the result to this type.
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

public abstract class CustomWebViewButtonBinding extends ViewDataBinding {

    /**
     * Keeps the three views a subclass passes in; CustomWebViewButtonBindingImpl supplies the root
     * RelativeLayout as itemContainer.
     */
    public CustomWebViewButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout itemContainer
        , android.widget.FrameLayout viewFrame
        , android.webkit.WebView webViewItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.viewFrame = viewFrame;
        this.webViewItem = webViewItem;
    }
    @NonNull
    public final android.widget.RelativeLayout itemContainer;
    @NonNull
    public final android.widget.FrameLayout viewFrame;
    @NonNull
    public final android.webkit.WebView webViewItem;
    @NonNull
    public static CustomWebViewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the data binding setup has run
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Forwards with a null binding component to the overload that does the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static CustomWebViewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CustomWebViewButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_web_view_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomWebViewButtonBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // With no parent, the layout is inflated unattached through the overload below, which also
        // passes attachToRoot as false.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static CustomWebViewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CustomWebViewButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_web_view_button, null, false, bindingComponent);
    }
    public static CustomWebViewButtonBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Wraps a view that already exists; the layout id chooses which binding the helper builds
        // for it.
        return bind(view, null);
    }
    @Deprecated
    public static CustomWebViewButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CustomWebViewButtonBinding)bind(bindingComponent, view, R.layout.custom_web_view_button);
    }
}
