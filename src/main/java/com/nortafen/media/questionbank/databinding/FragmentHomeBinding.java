/*
 * Gives the home fragment typed access to ten parts of its layout. These are plain views, such as
 * the grid RecyclerView, the toolbar, the logo and the message text, plus three nested bindings
 * for the included notice, home-serial and image-button layouts. An instance comes from inflating
 * R.layout.fragment_home through ViewDataBinding.inflateInternal or from binding an existing root
 * through the inherited bind lookup, and the short overloads forward with a null binding
 * component. The views inside the included layouts are reached only through those nested binding
 * fields.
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
 * Typed holder for R.layout.fragment_home. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Arguments arrive in alphabetical order of the fields; three of them are whole bindings, not
     * views, and _localFieldCount tells the base class how many observed fields to track.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView homeGridView
        , android.view.View homeSerialDivider
        , com.nortafen.media.questionbank.databinding.LayoutImageButtonBinding imageButton
        , android.widget.FrameLayout imageButtonLayout
        , com.nortafen.media.questionbank.databinding.LayoutHomeSerialBinding layoutHomeSerial
        , com.nortafen.media.questionbank.databinding.LayoutNoticeBinding layoutNotice
        , android.widget.LinearLayout parentPanel
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.ImageView topLogo
        , android.widget.TextView topMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeGridView = homeGridView;
        this.homeSerialDivider = homeSerialDivider;
        this.imageButton = imageButton;
        this.imageButtonLayout = imageButtonLayout;
        this.layoutHomeSerial = layoutHomeSerial;
        this.layoutNotice = layoutNotice;
        this.parentPanel = parentPanel;
        this.toolbar = toolbar;
        this.topLogo = topLogo;
        this.topMsg = topMsg;
    }
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView homeGridView;
    @NonNull
    public final android.view.View homeSerialDivider;
    /**
     * Binding of an included layout; its views are reached through this object.
     */
    @NonNull
    public final com.nortafen.media.questionbank.databinding.LayoutImageButtonBinding imageButton;
    /**
     * View that holds the image-button include, whose binding is imageButton.
     */
    @NonNull
    public final android.widget.FrameLayout imageButtonLayout;
    @NonNull
    public final com.nortafen.media.questionbank.databinding.LayoutHomeSerialBinding layoutHomeSerial;
    @NonNull
    public final com.nortafen.media.questionbank.databinding.LayoutNoticeBinding layoutNotice;
    /**
     * Root view of the layout.
     */
    @NonNull
    public final android.widget.LinearLayout parentPanel;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ImageView topLogo;
    @NonNull
    public final android.widget.TextView topMsg;
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Forwards with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only lends layout parameters.
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Inflates detached, with no parent.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }
    public static FragmentHomeBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the found binding to this type, so view should be the root of a fragment_home
        // layout.
        return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
    }
}
