/*
 * Holds typed references to the six views of the layout_small_item layout and gives static
 * factories that either inflate that layout or attach to a view tree that is already inflated. The
 * inflate(inflater, root, attachToRoot) and inflate(inflater) overloads chain into the deprecated
 * component-taking overloads, which call ViewDataBinding.inflateInternal with
 * R.layout.layout_small_item. bind(view) chains into bind(view, component) in the same way. The
 * view fields are final and are set only in the constructor, so a binding always refers to one
 * view tree.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortafen.media.questionbank.R;

public abstract class LayoutSmallItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView answerClass;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ImageView modeImage;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views a subclass has already found; _localFieldCount goes straight to
   * ViewDataBinding and is not used here.
   */
  public LayoutSmallItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView answerClass, TextView codeText, RelativeLayout itemContainer,
      LinearLayout layoutTop, ImageView modeImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerClass = answerClass;
    this.codeText = codeText;
    this.itemContainer = itemContainer;
    this.layoutTop = layoutTop;
    this.modeImage = modeImage;
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // makes sure DataBindingUtil is loaded before binding
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Forwards a null component, so no binding component is supplied for this inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LayoutSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // makes sure DataBindingUtil is loaded before binding
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Reaches the two-argument deprecated overload, which inflates with no parent and attachToRoot
    // false, so the returned root is not attached to any view group.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, so both must keep naming the same
    // layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_small_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_small_item, null, false, component);
  }

  /**
   * Wraps a view tree inflated elsewhere instead of creating a new one; view must be the root of a
   * layout_small_item hierarchy.
   */
  public static LayoutSmallItemBinding bind(@NonNull View view) {
    // makes sure DataBindingUtil is loaded before binding
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static LayoutSmallItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, which matches only because the same
    // layout id is passed.
    return (LayoutSmallItemBinding)bind(component, view, R.layout.layout_small_item);
  }
}
