/*
 * Gives typed access to the views of one dialog layout: closeBtn, contentLayout, nextButton, the
 * two radio buttons with their radioGroup, and title. Every static factory ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with the same layout id, and the library
 * builds the concrete subclass, which fills the fields through the constructor below. The short
 * overloads pass a null binding component to the deprecated ones.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

/**
 * Abstract, so instances come only from the library; each factory's cast throws ClassCastException
 * if the id yields another binding type.
 */
public abstract class DialogBaristaGuidePatternABinding extends ViewDataBinding {
    /**
     * These fields are set once in the constructor, and the order of the constructor's parameters
     * decides which view lands in which field.
     */
    public final ImageButton closeBtn;
    public final LinearLayout contentLayout;
    public final FrameLayout nextButton;
    public final RadioButton radioButtonNo;
    public final RadioButton radioButtonYes;
    public final RadioGroup radioGroup;
    public final TextView title;

    /**
     * Goes through the deprecated overload with a null component, so both bind paths reach the
     * same library call.
     */
    public static DialogBaristaGuidePatternABinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * With attachToParent true the new root is added to viewGroup; with false, viewGroup only
     * supplies layout parameters.
     */
    public static DialogBaristaGuidePatternABinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static DialogBaristaGuidePatternABinding bind(View view, Object bindingComponent) {
        // This layout id must match the one used by every inflate overload here, or bind and
        // inflate would resolve different layouts.
        return (DialogBaristaGuidePatternABinding) ViewDataBinding.bind(bindingComponent, view, 2131492936);
    }

    @Deprecated
    public static DialogBaristaGuidePatternABinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (DialogBaristaGuidePatternABinding) ViewDataBinding.inflateInternal(inflater, 2131492936, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent and no attachment, via the two-argument overload.
     */
    public static DialogBaristaGuidePatternABinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static DialogBaristaGuidePatternABinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the root is returned detached and gets no
        // parent layout parameters.
        return (DialogBaristaGuidePatternABinding) ViewDataBinding.inflateInternal(inflater, 2131492936, null, false, bindingComponent);
    }

    /**
     * localFieldCount is the number of observable fields tracked; the concrete subclass passes 0.
     */
    public DialogBaristaGuidePatternABinding(Object bindingComponent, View view, int localFieldCount, ImageButton closeBtn, LinearLayout contentLayout, FrameLayout nextButton, RadioButton radioButtonNo, RadioButton radioButtonYes, RadioGroup radioGroup, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.closeBtn = closeBtn;
        this.contentLayout = contentLayout;
        this.nextButton = nextButton;
        this.radioButtonNo = radioButtonNo;
        this.radioButtonYes = radioButtonYes;
        this.radioGroup = radioGroup;
        this.title = title;
    }
}
