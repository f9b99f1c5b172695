/*
 * Exposes the views of layout_home_banner_item as typed fields: one image and the container around
 * it. Each inflate overload ends in inflateInternal with that layout id. Both bind overloads
 * attach to a view already inflated from that layout. The forms without a component argument fill
 * in DataBindingUtil's default component. A subclass looks the views up and sets the final fields
 * once in the constructor.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.nortafen.media.questionbank.R;

public abstract class LayoutHomeBannerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final ConstraintLayout itemContainer;

    /**
     * A subclass passes the already found views here, in this parameter order; _localFieldCount is
     * the number of observed fields the superclass will track.
     */
    public LayoutHomeBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bannerImage, ConstraintLayout itemContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.itemContainer = itemContainer;
    }

    @NonNull
    public static LayoutHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, root, when given, supplies layout parameters, and attachToRoot
        // decides whether the new view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is handed to inflateInternal unchanged and may be null when no default
        // component has been set.
        return ViewDataBinding.<LayoutHomeBannerItemBinding>inflateInternal(inflater, R.layout.layout_home_banner_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the view detached and without layout
        // parameters from any parent, so the caller must add it somewhere itself.
        return ViewDataBinding.<LayoutHomeBannerItemBinding>inflateInternal(inflater, R.layout.layout_home_banner_item, null, false, component);
    }

    @NonNull
    public static LayoutHomeBannerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a layout_home_banner_item inflation; the cast depends on the
        // binding looked up for that layout id being this type.
        return (LayoutHomeBannerItemBinding)bind(component, view, R.layout.layout_home_banner_item);
    }
}
