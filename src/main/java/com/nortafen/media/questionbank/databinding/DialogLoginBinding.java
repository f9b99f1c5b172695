/*
 * Gives typed access to the views of a dialog layout with a title, contents text, two login
 * controls, closeBtn and contentLayout. Every static factory resolves through ViewDataBinding.bind
 * or ViewDataBinding.inflateInternal with one layout id. The library then constructs the concrete
 * subclass, which assigns these fields via the constructor. Short overloads pass null to the
 * deprecated ones.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

/**
 * Only the library instantiates the concrete subclass; each cast throws if the id maps to another
 * binding class.
 */
public abstract class DialogLoginBinding extends ViewDataBinding {
    /**
     * These fields are final and assigned in constructor parameter order.
     */
    public final ImageButton closeBtn;
    public final LinearLayout contentLayout;
    public final TextView contents;
    public final FrameLayout newLoginButton;
    public final LinearLayout oldLoginButton;
    public final TextView title;

    /**
     * Uses a null component through the deprecated bind, so both routes share one call.
     */
    public static DialogLoginBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * With attachToParent false, viewGroup only provides layout parameters.
     */
    public static DialogLoginBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static DialogLoginBinding bind(View view, Object bindingComponent) {
        // This id must match the inflate overloads, or bind and inflate would target different
        // layouts.
        return (DialogLoginBinding) ViewDataBinding.bind(bindingComponent, view, 2131492939);
    }

    @Deprecated
    public static DialogLoginBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (DialogLoginBinding) ViewDataBinding.inflateInternal(inflater, 2131492939, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Ends in inflateInternal with a null parent and no attachment.
     */
    public static DialogLoginBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static DialogLoginBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The root is returned detached, without parent layout parameters.
        return (DialogLoginBinding) ViewDataBinding.inflateInternal(inflater, 2131492939, null, false, bindingComponent);
    }

    /**
     * The subclass passes 0, since no fields are observed.
     */
    public DialogLoginBinding(Object bindingComponent, View view, int localFieldCount, ImageButton closeBtn, LinearLayout contentLayout, TextView contents, FrameLayout newLoginButton, LinearLayout oldLoginButton, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.closeBtn = closeBtn;
        this.contentLayout = contentLayout;
        this.contents = contents;
        this.newLoginButton = newLoginButton;
        this.oldLoginButton = oldLoginButton;
        this.title = title;
    }
}
