/*
 * Gives typed access to the views of a dialog layout with a title, text contents, an image, okBtn,
 * closeBtn and a contentLayout. Each static factory leads to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with a single layout id. The library then builds the concrete
 * subclass, which fills these fields through the constructor. The component-free overloads forward
 * null to the deprecated ones.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

/**
 * Abstract so that instances come only from the library; the casts in the factories throw if the
 * id yields another binding type.
 */
public abstract class DialogBookRecommendBinding extends ViewDataBinding {
    /**
     * These fields are set once in the constructor and follow its parameter order.
     */
    public final ImageButton closeBtn;
    public final LinearLayout contentLayout;
    public final TextView contents;
    public final ImageView image;
    public final Button okBtn;
    public final TextView title;

    /**
     * Forwards with a null component to the deprecated bind, so both paths share one library call.
     */
    public static DialogBookRecommendBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * viewGroup supplies layout parameters; the root is only added to it when attachToParent is
     * true.
     */
    public static DialogBookRecommendBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static DialogBookRecommendBinding bind(View view, Object bindingComponent) {
        // The layout id must equal the one used by the inflate overloads below.
        return (DialogBookRecommendBinding) ViewDataBinding.bind(bindingComponent, view, 2131492938);
    }

    @Deprecated
    public static DialogBookRecommendBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (DialogBookRecommendBinding) ViewDataBinding.inflateInternal(inflater, 2131492938, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Goes through the two-argument overload, ending with no parent and no attachment.
     */
    public static DialogBookRecommendBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static DialogBookRecommendBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The returned root is detached and has no parent layout parameters.
        return (DialogBookRecommendBinding) ViewDataBinding.inflateInternal(inflater, 2131492938, null, false, bindingComponent);
    }

    /**
     * localFieldCount arrives as 0 from the subclass, since no fields are observed.
     */
    public DialogBookRecommendBinding(Object bindingComponent, View view, int localFieldCount, ImageButton closeBtn, LinearLayout contentLayout, TextView contents, ImageView image, Button okBtn, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.closeBtn = closeBtn;
        this.contentLayout = contentLayout;
        this.contents = contents;
        this.image = image;
        this.okBtn = okBtn;
        this.title = title;
    }
}
