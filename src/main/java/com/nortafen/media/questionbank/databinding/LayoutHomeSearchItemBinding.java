/*
 * Typed handle on layout_home_search_item: a title TextView, a FrameLayout, an AppCompat
 * SearchView and a second TextView, with a ConstraintLayout container. The inflate overloads all
 * inflate that layout id and return the binding for it. The bind overloads wrap a view that was
 * already inflated from it. The forms without a component argument pass DataBindingUtil's default
 * component. A subclass supplies the final fields once in the constructor.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.nortafen.media.questionbank.R;

public abstract class LayoutHomeSearchItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final FrameLayout layoutSearch;

    @NonNull
    public final TextView modeText;

    /**
     * This is androidx.appcompat.widget.SearchView, not android.widget.SearchView; a layout that
     * uses the platform class would fail the cast that fills this field.
     */
    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView textViewSearch;

    /**
     * Parameters run in alphabetical field order; modeText and textViewSearch share the TextView
     * type, so swapping them would compile and silently assign the wrong views.
     */
    public LayoutHomeSearchItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout itemContainer, FrameLayout layoutSearch,
            TextView modeText, SearchView searchView, TextView textViewSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.layoutSearch = layoutSearch;
        this.modeText = modeText;
        this.searchView = searchView;
        this.textViewSearch = textViewSearch;
    }

    @NonNull
    public static LayoutHomeSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot true adds the inflated view to root; false only
        // uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated component overload does the work; inflateInternal loads
        // layout_home_search_item and returns its binding.
        return ViewDataBinding.<LayoutHomeSearchItemBinding>inflateInternal(inflater, R.layout.layout_home_search_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomeSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The inflated view has no parent and is not attached anywhere.
        return ViewDataBinding.<LayoutHomeSearchItemBinding>inflateInternal(inflater, R.layout.layout_home_search_item, null, false, component);
    }

    @NonNull
    public static LayoutHomeSearchItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a layout_home_search_item inflation.
        return (LayoutHomeSearchItemBinding)bind(component, view, R.layout.layout_home_search_item);
    }
}
