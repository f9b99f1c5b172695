/*
 * Holds typed references to the six views of the layout_youtube layout: a header text, a comment
 * text, a WebView, a Space and two plain View lines. The static inflate overloads chain into the
 * two deprecated ones, which inflate R.layout.layout_youtube through
 * ViewDataBinding.inflateInternal. bind(view) casts the result of ViewDataBinding.bind for the
 * same layout id. The fields are final and set once in the constructor.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortafen.media.questionbank.R;

public abstract class LayoutYoutubeBinding extends ViewDataBinding {
  @NonNull
  public final View youtubeBottomLine;

  @NonNull
  public final Space youtubeBottomSpacer;

  @NonNull
  public final TextView youtubeComment;

  @NonNull
  public final TextView youtubeHeaderText;

  @NonNull
  public final WebView youtubePlayerWebview;

  @NonNull
  public final View youtubeTopLine;

  /**
   * Takes the views that a subclass has already found and keeps them; _localFieldCount is handed
   * to ViewDataBinding without being used here.
   */
  public LayoutYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View youtubeBottomLine, Space youtubeBottomSpacer, TextView youtubeComment,
      TextView youtubeHeaderText, WebView youtubePlayerWebview, View youtubeTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.youtubeBottomLine = youtubeBottomLine;
    this.youtubeBottomSpacer = youtubeBottomSpacer;
    this.youtubeComment = youtubeComment;
    this.youtubeHeaderText = youtubeHeaderText;
    this.youtubePlayerWebview = youtubePlayerWebview;
    this.youtubeTopLine = youtubeTopLine;
  }

  @NonNull
  public static LayoutYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // makes sure DataBindingUtil is loaded before binding
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // A null component is forwarded, so this path supplies no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LayoutYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // makes sure DataBindingUtil is loaded before binding
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Ends in the two-argument overload with no parent and attachToRoot false, so the inflated
    // root is left unattached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here and in the next overload is what ties this binding to layout_youtube;
    // both must stay the same.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_youtube, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false returns the new root without adding it
    // to any view group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_youtube, null, false, component);
  }

  /**
   * Wraps an existing view tree rather than inflating a new one; the view must be the root of a
   * layout_youtube hierarchy.
   */
  public static LayoutYoutubeBinding bind(@NonNull View view) {
    // makes sure DataBindingUtil is loaded before binding
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static LayoutYoutubeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the same layout id is given to ViewDataBinding.bind.
    return (LayoutYoutubeBinding)bind(component, view, R.layout.layout_youtube);
  }
}
