/*
 * Gives typed access to the views of R.layout.fragment_notice: a top LinearLayout, title and date
 * text views, a divider held as a plain View, and a WebView for the body. inflate creates the
 * layout and bind wraps an existing one. The overloads without a binding component pass null and
 * forward to the ones that take it. Those give the layout id to ViewDataBinding, so its mapper can
 * build the concrete subclass that finds these views.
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
 * Typed holder for R.layout.fragment_notice. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class FragmentNoticeBinding extends ViewDataBinding {

    /**
     * Parameters are in alphabetical order of view id, and a subclass must supply them in that
     * order; textViewDate comes before textViewTitle, and both are TextViews, so a swap compiles
     * silently.
     */
    public FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.LinearLayout layoutTop
        , android.widget.TextView textViewDate
        , android.widget.TextView textViewTitle
        , android.webkit.WebView webViewBody
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.layoutTop = layoutTop;
        this.textViewDate = textViewDate;
        this.textViewTitle = textViewTitle;
        this.webViewBody = webViewBody;
    }
    /**
     * Typed only as View, so whatever widget the layout puts here fits, and only View methods are
     * available without a cast.
     */
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.LinearLayout layoutTop;
    @NonNull
    public final android.widget.TextView textViewDate;
    @NonNull
    public final android.widget.TextView textViewTitle;
    @NonNull
    public final android.webkit.WebView webViewBody;
    @NonNull
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notice, null, false, bindingComponent);
    }
    /**
     * Expects the root view of a fragment_notice layout; the layout id passed on picks the binding
     * class.
     */
    public static FragmentNoticeBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentNoticeBinding)bind(bindingComponent, view, R.layout.fragment_notice);
    }
}
