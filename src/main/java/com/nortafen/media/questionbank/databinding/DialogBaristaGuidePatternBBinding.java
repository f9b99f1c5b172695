/*
 * Gives typed access to the views of another radio dialog layout: closeBtn, contentLayout,
 * nextButton, the notice text, the two radio buttons and their radioGroup. Each static factory
 * reaches ViewDataBinding.bind or ViewDataBinding.inflateInternal with one shared layout id. The
 * library then creates the concrete subclass, which passes the views to the constructor below.
 * Overloads without a component argument forward null to the deprecated ones.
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
 * Abstract, so only the library creates instances; the cast in each factory fails with
 * ClassCastException if the id resolves to a different binding class.
 */
public abstract class DialogBaristaGuidePatternBBinding extends ViewDataBinding {
    /**
     * These fields are final and assigned once in the constructor, in the order its parameters
     * list them.
     */
    public final ImageButton closeBtn;
    public final LinearLayout contentLayout;
    public final FrameLayout nextButton;
    public final TextView notice;
    public final RadioButton radioButtonNo;
    public final RadioButton radioButtonYes;
    public final RadioGroup radioGroup;

    /**
     * Delegates with a null component, so it shares one code path with the deprecated bind.
     */
    public static DialogBaristaGuidePatternBBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * When attachToParent is false, viewGroup only supplies layout parameters and the root is not
     * added to it.
     */
    public static DialogBaristaGuidePatternBBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static DialogBaristaGuidePatternBBinding bind(View view, Object bindingComponent) {
        // The layout id must stay equal to the one in the inflate overloads, or the two entry
        // points would disagree on the layout.
        return (DialogBaristaGuidePatternBBinding) ViewDataBinding.bind(bindingComponent, view, 2131492937);
    }

    @Deprecated
    public static DialogBaristaGuidePatternBBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (DialogBaristaGuidePatternBBinding) ViewDataBinding.inflateInternal(inflater, 2131492937, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Ends in inflateInternal with a null parent and attachToParent false.
     */
    public static DialogBaristaGuidePatternBBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static DialogBaristaGuidePatternBBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The root comes back detached, without layout parameters from any parent.
        return (DialogBaristaGuidePatternBBinding) ViewDataBinding.inflateInternal(inflater, 2131492937, null, false, bindingComponent);
    }

    /**
     * The subclass passes 0 for localFieldCount, as it observes no fields.
     */
    public DialogBaristaGuidePatternBBinding(Object bindingComponent, View view, int localFieldCount, ImageButton closeBtn, LinearLayout contentLayout, FrameLayout nextButton, TextView notice, RadioButton radioButtonNo, RadioButton radioButtonYes, RadioGroup radioGroup) {
        super(bindingComponent, view, localFieldCount);
        this.closeBtn = closeBtn;
        this.contentLayout = contentLayout;
        this.nextButton = nextButton;
        this.notice = notice;
        this.radioButtonNo = radioButtonNo;
        this.radioButtonYes = radioButtonYes;
        this.radioGroup = radioGroup;
    }
}
