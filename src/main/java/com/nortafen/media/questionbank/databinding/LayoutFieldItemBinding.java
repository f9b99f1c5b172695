/*
 * Gives typed, final references to the fifteen views of R.layout.layout_field_item. These are a
 * container LinearLayout, an image, a progress bar, and text views named itemText, itemCenterText
 * and totalOfQuestions. For each of ok, review and unanswered there is also a status image, a text
 * and a matching label. inflate creates the layout and bind wraps one already inflated. Overloads
 * without a binding component pass null to those that take it, which hand the layout id to
 * ViewDataBinding so its mapper can create the concrete subclass that fills these fields.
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
 * Typed holder for R.layout.layout_field_item. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class LayoutFieldItemBinding extends ViewDataBinding {

    /**
     * The fifteen parameters are in alphabetical order of view id, and a subclass must pass views
     * in exactly this order. Nine are TextViews and four are ImageViews, so swapping, for example,
     * okText and okTextLabel or two status images compiles but binds the wrong view.
     */
    public LayoutFieldItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemCenterText
        , android.widget.LinearLayout itemContainer
        , android.widget.ImageView itemImageView
        , android.widget.ProgressBar itemProgress
        , android.widget.TextView itemText
        , android.widget.TextView okText
        , android.widget.TextView okTextLabel
        , android.widget.TextView reviewText
        , android.widget.TextView reviewTextLabel
        , android.widget.ImageView statusOkImage
        , android.widget.ImageView statusReviewImage
        , android.widget.ImageView statusUnansweredImage
        , android.widget.TextView totalOfQuestions
        , android.widget.TextView unansweredText
        , android.widget.TextView unansweredTextLabel
    ) {
        // _localFieldCount goes to ViewDataBinding unchanged; each final field below must then be
        // assigned exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCenterText = itemCenterText;
        // itemContainer is the LinearLayout holding the item's views, kept apart from the root
        // that ViewDataBinding tracks.
        this.itemContainer = itemContainer;
        this.itemImageView = itemImageView;
        // The ProgressBar is exposed as-is; its progress and maximum are left to callers.
        this.itemProgress = itemProgress;
        this.itemText = itemText;
        // okText, reviewText and unansweredText each pair with a label field of the same stem, and
        // the two must be assigned the matching views.
        this.okText = okText;
        this.okTextLabel = okTextLabel;
        this.reviewText = reviewText;
        this.reviewTextLabel = reviewTextLabel;
        // The three status images line up with the same three stems: ok, review and unanswered.
        this.statusOkImage = statusOkImage;
        this.statusReviewImage = statusReviewImage;
        this.statusUnansweredImage = statusUnansweredImage;
        this.totalOfQuestions = totalOfQuestions;
        this.unansweredText = unansweredText;
        this.unansweredTextLabel = unansweredTextLabel;
    }
    @NonNull
    public final android.widget.TextView itemCenterText;
    @NonNull
    public final android.widget.LinearLayout itemContainer;
    @NonNull
    public final android.widget.ImageView itemImageView;
    @NonNull
    public final android.widget.ProgressBar itemProgress;
    @NonNull
    public final android.widget.TextView itemText;
    @NonNull
    public final android.widget.TextView okText;
    @NonNull
    public final android.widget.TextView okTextLabel;
    @NonNull
    public final android.widget.TextView reviewText;
    @NonNull
    public final android.widget.TextView reviewTextLabel;
    @NonNull
    public final android.widget.ImageView statusOkImage;
    @NonNull
    public final android.widget.ImageView statusReviewImage;
    @NonNull
    public final android.widget.ImageView statusUnansweredImage;
    @NonNull
    public final android.widget.TextView totalOfQuestions;
    @NonNull
    public final android.widget.TextView unansweredText;
    @NonNull
    public final android.widget.TextView unansweredTextLabel;
    @NonNull
    public static LayoutFieldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static LayoutFieldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutFieldItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_field_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static LayoutFieldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutFieldItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_field_item, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a layout_field_item layout; the layout id sent along selects
     * the binding class.
     */
    public static LayoutFieldItemBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static LayoutFieldItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutFieldItemBinding)bind(bindingComponent, view, R.layout.layout_field_item);
    }
}
