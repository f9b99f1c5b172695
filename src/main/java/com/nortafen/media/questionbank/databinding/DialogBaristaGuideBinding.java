/*
 * Declares the close button, content layout, setting button and title of the barista guide dialog
 * layout, together with static ways to get a binding for it. The inflate overloads create the
 * views from the layout, and the bind overloads wrap a view that already exists. Each
 * non-deprecated form reads the mapper and then calls a deprecated form with a null binding
 * component. That form passes this layout's id to a ViewDataBinding helper and casts the result. A
 * concrete subclass hands in the four views through the constructor.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import com.nortafen.media.questionbank.R;

public abstract class DialogBaristaGuideBinding extends ViewDataBinding {

    /**
     * Stores the four views passed by a subclass; DialogBaristaGuideBindingImpl gives 0 as the
     * local field count, so no fields are observed.
     */
    public DialogBaristaGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton closeBtn
        , android.widget.LinearLayout contentLayout
        , android.widget.FrameLayout settingButton
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.contentLayout = contentLayout;
        this.settingButton = settingButton;
        this.title = title;
    }
    @NonNull
    public final android.widget.ImageButton closeBtn;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.FrameLayout settingButton;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public static DialogBaristaGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the data binding setup has run
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Forwards with a null binding component to the overload that performs the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static DialogBaristaGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogBaristaGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_barista_guide, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogBaristaGuideBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Inflates with no parent, so the dialog views are created unattached, as the overload
        // below also fixes attachToRoot to false.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static DialogBaristaGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogBaristaGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_barista_guide, null, false, bindingComponent);
    }
    public static DialogBaristaGuideBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Wraps an already inflated view; the layout id below tells the helper which binding to
        // create.
        return bind(view, null);
    }
    @Deprecated
    public static DialogBaristaGuideBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogBaristaGuideBinding)bind(bindingComponent, view, R.layout.dialog_barista_guide);
    }
}
