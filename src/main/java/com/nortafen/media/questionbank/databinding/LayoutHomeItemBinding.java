/*
 * Gives typed access to the views of layout_home_item. These are a mode title and subtitle, a
 * rounded progress bar, a question total, and three groups named ok, review and unanswered. Each
 * of those groups has a ConstraintLayout, a status image, a label and a value text. Callers either
 * inflate the layout through one of the inflate overloads or wrap an existing view with bind. Both
 * routes use the same layout id and return an instance whose final fields a subclass has filled
 * once. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.nortafen.media.questionbank.R;

public abstract class LayoutHomeItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemContainer;

    /**
     * Comes from the akexorcist roundcornerprogressbar library, not the platform, so its progress
     * methods are that library's and the layout must declare that class.
     */
    @NonNull
    public final RoundCornerProgressBar itemProgress;

    @NonNull
    public final TextView modeSubtext;

    @NonNull
    public final TextView modeText;

    /**
     * okGroup, reviewGroup and unansweredGroup have the same shape: each is a ConstraintLayout
     * field paired with a status ImageView, a label TextView and a value TextView.
     */
    @NonNull
    public final ConstraintLayout okGroup;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView okTextLabel;

    @NonNull
    public final ConstraintLayout reviewGroup;

    @NonNull
    public final TextView reviewText;

    @NonNull
    public final TextView reviewTextLabel;

    @NonNull
    public final ImageView statusOkImage;

    @NonNull
    public final ImageView statusReviewImage;

    @NonNull
    public final ImageView statusUnansweredImage;

    /**
     * Typed as AppCompatTextView, unlike the other texts, so the view mapped into it must be that
     * class or a subclass.
     */
    @NonNull
    public final AppCompatTextView totalOfQuestions;

    @NonNull
    public final ConstraintLayout unansweredGroup;

    @NonNull
    public final TextView unansweredText;

    @NonNull
    public final TextView unansweredTextLabel;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views in
     * the layout. A subclass must pass each view in its exact position. Nine of them are TextView,
     * so passing two of these in the wrong order would still compile and assign the wrong views.
     */
    public LayoutHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout itemContainer, RoundCornerProgressBar itemProgress,
            TextView modeSubtext, TextView modeText, ConstraintLayout okGroup, TextView okText,
            TextView okTextLabel, ConstraintLayout reviewGroup, TextView reviewText,
            TextView reviewTextLabel, ImageView statusOkImage, ImageView statusReviewImage,
            ImageView statusUnansweredImage, AppCompatTextView totalOfQuestions,
            ConstraintLayout unansweredGroup, TextView unansweredText,
            TextView unansweredTextLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.itemProgress = itemProgress;
        this.modeSubtext = modeSubtext;
        this.modeText = modeText;
        this.okGroup = okGroup;
        this.okText = okText;
        this.okTextLabel = okTextLabel;
        this.reviewGroup = reviewGroup;
        this.reviewText = reviewText;
        this.reviewTextLabel = reviewTextLabel;
        this.statusOkImage = statusOkImage;
        this.statusReviewImage = statusReviewImage;
        this.statusUnansweredImage = statusUnansweredImage;
        this.totalOfQuestions = totalOfQuestions;
        this.unansweredGroup = unansweredGroup;
        this.unansweredText = unansweredText;
        this.unansweredTextLabel = unansweredTextLabel;
    }

    @NonNull
    public static LayoutHomeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends layout parameters, and with attachToRoot true the inflated view is also added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_home_item with the given component and returns the
        // binding created for it.
        return ViewDataBinding.<LayoutHomeItemBinding>inflateInternal(inflater, R.layout.layout_home_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is whatever was last set on DataBindingUtil, possibly null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false means the view is created detached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<LayoutHomeItemBinding>inflateInternal(inflater, R.layout.layout_home_item, null, false, component);
    }

    @NonNull
    public static LayoutHomeItemBinding bind(@NonNull View view) {
        // Delegates to the deprecated overload, supplying the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from layout_home_item; bind looks up the
        // binding by that layout id.
        return (LayoutHomeItemBinding)bind(component, view, R.layout.layout_home_item);
    }
}
