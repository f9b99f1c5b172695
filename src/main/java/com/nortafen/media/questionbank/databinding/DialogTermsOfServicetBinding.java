/*
 * Gives typed access to seven views of the terms-of-service dialog layout: an AppBarLayout, a
 * Toolbar, an ImageView, a WebView, two FrameLayouts and a ProgressBar. New trees come from the
 * inflate overloads and existing ones are wrapped by bind. Each overload without a component
 * argument supplies DataBindingUtil's default component and forwards to a deprecated Object-typed
 * overload, which passes R.layout.dialog_terms_of_servicet to the ViewDataBinding helpers.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.nortafen.media.questionbank.R;

public abstract class DialogTermsOfServicetBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as FrameLayout rather than a Button widget, as is buttonLayout.
   */
  @NonNull
  public final FrameLayout button;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Views arrive in alphabetical order of field name, not layout order; the subclass casts each
   * bindings slot into its matching position, and all seven fields are final once set here.
   */
  public DialogTermsOfServicetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView backButton, FrameLayout button,
      FrameLayout buttonLayout, ProgressBar progressBar, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.button = button;
    this.buttonLayout = buttonLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the new view is added to root, with false
   * root only lends layout parameters.
   */
  public static DialogTermsOfServicetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogTermsOfServicetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTermsOfServicetBinding>inflateInternal(inflater, R.layout.dialog_terms_of_servicet, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as root null and attachToRoot false.
   */
  @NonNull
  public static DialogTermsOfServicetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogTermsOfServicetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTermsOfServicetBinding>inflateInternal(inflater, R.layout.dialog_terms_of_servicet, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_terms_of_servicet instead of creating a new tree.
   */
  public static DialogTermsOfServicetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogTermsOfServicetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTermsOfServicetBinding)bind(component, view, R.layout.dialog_terms_of_servicet);
  }
}
