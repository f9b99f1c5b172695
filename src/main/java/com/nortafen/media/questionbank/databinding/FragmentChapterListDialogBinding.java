/*
 * Gives typed access to the chapter-list dialog layout, whose one exposed view is a RecyclerView.
 * Callers inflate a new tree through an inflate overload or wrap an existing one through bind.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * forwards to a deprecated Object-typed overload, which passes
 * R.layout.fragment_chapter_list_dialog to the ViewDataBinding helpers.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortafen.media.questionbank.R;

public abstract class FragmentChapterListDialogBinding extends ViewDataBinding {
  /**
   * In the concrete subclass this field is the layout's root view itself, so it and getRoot refer
   * to the same view.
   */
  @NonNull
  public final RecyclerView list;

  public FragmentChapterListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the new view is added to root, with false
   * root only lends layout parameters.
   */
  public static FragmentChapterListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChapterListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChapterListDialogBinding>inflateInternal(inflater, R.layout.fragment_chapter_list_dialog, root, attachToRoot, component);
  }

  /**
   * Same as root null and attachToRoot false, so the result has no parent.
   */
  @NonNull
  public static FragmentChapterListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChapterListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChapterListDialogBinding>inflateInternal(inflater, R.layout.fragment_chapter_list_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_chapter_list_dialog instead of inflating anew.
   */
  public static FragmentChapterListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentChapterListDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChapterListDialogBinding)bind(component, view, R.layout.fragment_chapter_list_dialog);
  }
}
