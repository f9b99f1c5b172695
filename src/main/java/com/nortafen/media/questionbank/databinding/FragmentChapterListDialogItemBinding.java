/*
 * Gives typed access to the chapter-list item layout, whose one exposed view is a TextView.
 * Callers inflate a new tree through inflate or wrap an existing one through bind. Each overload
 * without a component argument fills in DataBindingUtil's default component and forwards to a
 * deprecated Object-typed overload, which passes R.layout.fragment_chapter_list_dialog_item to the
 * ViewDataBinding helpers.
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

import com.nortafen.media.questionbank.R;

public abstract class FragmentChapterListDialogItemBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so it stays the same TextView for the binding's life.
   */
  @NonNull
  public final TextView text;

  public FragmentChapterListDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  /**
   * With attachToRoot false, root still supplies layout parameters to the new view without adding
   * it, following LayoutInflater; with true the view is added to root at once.
   */
  public static FragmentChapterListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChapterListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChapterListDialogItemBinding>inflateInternal(inflater, R.layout.fragment_chapter_list_dialog_item, root, attachToRoot, component);
  }

  /**
   * Same as root null and attachToRoot false, so the new tree has no parent.
   */
  @NonNull
  public static FragmentChapterListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChapterListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChapterListDialogItemBinding>inflateInternal(inflater, R.layout.fragment_chapter_list_dialog_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_chapter_list_dialog_item instead of inflating
   * anew.
   */
  public static FragmentChapterListDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentChapterListDialogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChapterListDialogItemBinding)bind(component, view, R.layout.fragment_chapter_list_dialog_item);
  }
}
