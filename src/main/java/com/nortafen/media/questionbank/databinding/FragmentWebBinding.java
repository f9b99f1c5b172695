/*
 * Holds typed references to a web view, an error panel and its reload button. Its static factories
 * inflate or bind that layout through ViewDataBinding with one fixed layout id. The short
 * overloads supply a null component or parent and defer to the deprecated ones. The concrete
 * subclass passes the three looked-up views to the constructor.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A set of binding with public access to binding properties and inflate helpers of the layout.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
  /** A set of layout binding initializing utility methods. */

  public static FragmentWebBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Passes on a null component; the view must be this layout's root for the cast to hold.
    return bind(view, null);
  }

  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Only the component is filled in; parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // No parent and no attaching, so the caller adds the returned root itself.
    return inflate(inflater, null);
  }

  /** Generic utility methods for all binding initializing. */
  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Must use the same layout id as the two inflate overloads below.
    return (FragmentWebBinding)ViewDataBinding.bind(component, view, 2131492961);
  }

  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWebBinding)ViewDataBinding.inflateInternal(inflater, 2131492961, root, attachToRoot, component);
  }

  /** Inflate helper for generating instances. */
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentWebBinding)ViewDataBinding.inflateInternal(inflater, 2131492961, null, false, component);
  }

  public final LinearLayout errorView;

  public final Button webReloadButton;

  public final WebView webView;

  /**
   * Arguments are in alphabetical order; the subclass supplies slots 1, 2 and 3 to match.
   */
  public FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout errorView, Button webReloadButton, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.webReloadButton = webReloadButton;
    this.webView = webView;
  }
}
