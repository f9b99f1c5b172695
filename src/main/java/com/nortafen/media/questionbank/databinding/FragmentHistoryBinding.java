/*
 * Holds the four views of the fragment_history layout and the static helpers that create its
 * binding. The views arrive already located through the constructor and stay in final fields. Each
 * bind or inflate overload resolves to ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_history. DataBindingUtil's default component is filled in when the caller
 * passes none.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortafen.media.questionbank.R;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyItemGrid;

  @NonNull
  public final RelativeLayout layoutExercise;

  @NonNull
  public final Switch switchExerciseStatus;

  @NonNull
  public final TextView textEmptyMassage;

  /**
   * Views are matched to fields by position, so a subclass must pass them in this order and with
   * these types.
   */
  public FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView historyItemGrid, RelativeLayout layoutExercise, Switch switchExerciseStatus,
      TextView textEmptyMassage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyItemGrid = historyItemGrid;
    this.layoutExercise = layoutExercise;
    this.switchExerciseStatus = switchExerciseStatus;
    this.textEmptyMassage = textEmptyMassage;
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies the root's layout params, and attachToParent decides
    // whether the root is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The cast assumes ViewDataBinding.bind returns the binding type registered for this layout
    // id.
    return (FragmentHistoryBinding)bind(dataBindingComponent, view, R.layout.fragment_history);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
    return (FragmentHistoryBinding)inflateInternal(inflater, R.layout.fragment_history, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is detached, and its root layout_* attributes are not
    // applied until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return (FragmentHistoryBinding)inflateInternal(inflater, R.layout.fragment_history, null, false, dataBindingComponent);
  }
}
