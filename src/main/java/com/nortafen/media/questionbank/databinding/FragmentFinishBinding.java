/*
 * Holds the views of the fragment_finish layout and the static helpers that produce a binding for
 * it. The constructor takes the already-located views in a fixed order and keeps them in final
 * fields, one of which is a RoundCornerProgressBar from an external library. Every bind or inflate
 * overload ends in ViewDataBinding's bind or inflateInternal with R.layout.fragment_finish.
 * DataBindingUtil's default component is used when the caller gives none.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.nortafen.media.questionbank.R;

public abstract class FragmentFinishBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBackToQuestionList;

  @NonNull
  public final Button buttonTop;

  @NonNull
  public final ImageView imageViewFinish;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final FrameLayout progress;

  /**
   * Third-party progress bar; this class sets neither its progress nor its maximum.
   */
  @NonNull
  public final RoundCornerProgressBar progressQuestion;

  @NonNull
  public final NestedScrollView scrollViewItem;

  @NonNull
  public final RecyclerView smallItemGrid;

  @NonNull
  public final TextView textViewAllCount;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTrueCount;

  /**
   * Arguments are matched to fields by position. A subclass that swaps two views of the same type,
   * such as the three TextViews, still compiles but binds the wrong views.
   */
  public FragmentFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonBackToQuestionList, Button buttonTop, ImageView imageViewFinish,
      LinearLayout layoutButton, LinearLayout layoutCount, LinearLayout layoutHeader,
      FrameLayout progress, RoundCornerProgressBar progressQuestion, NestedScrollView scrollViewItem,
      RecyclerView smallItemGrid, TextView textViewAllCount, TextView textViewTitle,
      TextView textViewTrueCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBackToQuestionList = buttonBackToQuestionList;
    this.buttonTop = buttonTop;
    this.imageViewFinish = imageViewFinish;
    this.layoutButton = layoutButton;
    this.layoutCount = layoutCount;
    this.layoutHeader = layoutHeader;
    this.progress = progress;
    this.progressQuestion = progressQuestion;
    this.scrollViewItem = scrollViewItem;
    this.smallItemGrid = smallItemGrid;
    this.textViewAllCount = textViewAllCount;
    this.textViewTitle = textViewTitle;
    this.textViewTrueCount = textViewTrueCount;
  }

  @NonNull
  public static FragmentFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFinishBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // ViewDataBinding.bind looks up the binding for this layout id; the cast assumes it is a
    // FragmentFinishBinding.
    return (FragmentFinishBinding)bind(dataBindingComponent, view, R.layout.fragment_finish);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
    // Inflation and binding happen in one call, keyed by R.layout.fragment_finish.
    return (FragmentFinishBinding)inflateInternal(inflater, R.layout.fragment_finish, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static FragmentFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With no parent and attachToParent false, the root stays detached. Its layout_* attributes
    // are not applied until it is added to a container.
    return (FragmentFinishBinding)inflateInternal(inflater, R.layout.fragment_finish, null, false, dataBindingComponent);
  }
}
