/*
 * Declares the view fields for the notice list layout and the static ways to obtain a binding for
 * it. Every inflate overload ends in inflateInternal with R.layout.fragment_notice_list, and both
 * bind overloads cast the result of the base bind for that layout. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The two view references are set
 * once in the constructor and stay final, so a subclass must supply them when it is built.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortafen.media.questionbank.R;

@SuppressWarnings("unchecked")
public abstract class FragmentNoticeListBinding extends ViewDataBinding {

    @NonNull
    public final TextView noticeEmptyMassage;

    @NonNull
    public final RecyclerView noticeItemGrid;

    /**
     * _localFieldCount goes straight to the base class and sets how many observable fields it
     * tracks.
     */
    public FragmentNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView noticeEmptyMassage
        , RecyclerView noticeItemGrid
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeEmptyMassage = noticeEmptyMassage;
        this.noticeItemGrid = noticeItemGrid;
    }

    @NonNull
    public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNoticeListBinding>inflateInternal(inflater, R.layout.fragment_notice_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is not added to any
        // view group.
        return ViewDataBinding.<FragmentNoticeListBinding>inflateInternal(inflater, R.layout.fragment_notice_list, null, false, component);
    }
    @NonNull
    public static FragmentNoticeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID is fixed, so the view given must come from fragment_notice_list.
        return (FragmentNoticeListBinding)bind(component, view, R.layout.fragment_notice_list);
    }
}
