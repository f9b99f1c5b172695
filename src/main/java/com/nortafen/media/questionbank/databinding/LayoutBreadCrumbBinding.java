/*
 * Holds final references to the views of R.layout.layout_bread_crumb: the text views chapterList,
 * middleItem and questionList, and the images middleItemArrow and questionArrow. inflate creates
 * the layout and bind attaches to an existing one. Overloads that leave out a binding component
 * pass null to those that take it, which send the layout id to ViewDataBinding. Its mapper
 * supplies the concrete subclass, which locates the five views and hands them to the constructor.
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
 * Typed holder for R.layout.layout_bread_crumb. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class LayoutBreadCrumbBinding extends ViewDataBinding {

    /**
     * Order is alphabetical by id, so middleItem comes before middleItemArrow even though their
     * slots run the other way. Three TextViews and two ImageViews share types, so a misplaced
     * argument still compiles.
     */
    public LayoutBreadCrumbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView chapterList
        , android.widget.TextView middleItem
        , android.widget.ImageView middleItemArrow
        , android.widget.ImageView questionArrow
        , android.widget.TextView questionList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterList = chapterList;
        this.middleItem = middleItem;
        this.middleItemArrow = middleItemArrow;
        this.questionArrow = questionArrow;
        this.questionList = questionList;
    }
    @NonNull
    public final android.widget.TextView chapterList;
    @NonNull
    public final android.widget.TextView middleItem;
    @NonNull
    public final android.widget.ImageView middleItemArrow;
    @NonNull
    public final android.widget.ImageView questionArrow;
    @NonNull
    public final android.widget.TextView questionList;
    @NonNull
    public static LayoutBreadCrumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static LayoutBreadCrumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutBreadCrumbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_bread_crumb, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutBreadCrumbBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static LayoutBreadCrumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutBreadCrumbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_bread_crumb, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a layout_bread_crumb layout so the layout id picks this binding
     * class.
     */
    public static LayoutBreadCrumbBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static LayoutBreadCrumbBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutBreadCrumbBinding)bind(bindingComponent, view, R.layout.layout_bread_crumb);
    }
}
