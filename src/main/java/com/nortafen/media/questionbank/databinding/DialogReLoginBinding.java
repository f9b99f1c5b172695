/*
 * Gives typed access to the four views of a smaller dialog layout: closeBtn, contentLayout,
 * reLoginButton and title. All static factories reach ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with the same layout id. The library then builds the concrete
 * subclass, which sets these fields through the constructor.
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
 * Abstract, so the library supplies the concrete instance; a mismatched layout id makes the
 * factory's cast throw.
 */
public abstract class DialogReLoginBinding extends ViewDataBinding {
    /**
     * These fields are assigned once, in the order of the constructor parameters.
     */
    public final ImageButton closeBtn;
    public final LinearLayout contentLayout;
    public final FrameLayout reLoginButton;
    public final TextView title;

    /**
     * Passes a null component to the deprecated bind.
     */
    public static DialogReLoginBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * viewGroup gets the new root only if attachToParent is true.
     */
    public static DialogReLoginBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static DialogReLoginBinding bind(View view, Object bindingComponent) {
        // This must be the same layout id as in each inflate overload.
        return (DialogReLoginBinding) ViewDataBinding.bind(bindingComponent, view, 2131492940);
    }

    @Deprecated
    public static DialogReLoginBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (DialogReLoginBinding) ViewDataBinding.inflateInternal(inflater, 2131492940, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Ends with a null parent and no attachment.
     */
    public static DialogReLoginBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static DialogReLoginBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Returns a detached root without parent layout parameters.
        return (DialogReLoginBinding) ViewDataBinding.inflateInternal(inflater, 2131492940, null, false, bindingComponent);
    }

    /**
     * Receives 0 from the subclass, since no fields are observed.
     */
    public DialogReLoginBinding(Object bindingComponent, View view, int localFieldCount, ImageButton closeBtn, LinearLayout contentLayout, FrameLayout reLoginButton, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.closeBtn = closeBtn;
        this.contentLayout = contentLayout;
        this.reLoginButton = reLoginButton;
        this.title = title;
    }
}
