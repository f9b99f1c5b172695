/*
 * Declares the view handles for the fragment_field layout and the static entry points that create
 * them. The constructor stores each view that a subclass has already located. The bind and inflate
 * helpers route through ViewDataBinding with R.layout.fragment_field and cast the result back to
 * this type. The shorter overloads fill in DataBindingUtil's default component, so every path ends
 * in either bind(Object, View, int) or inflateInternal. No variables are bound, only final view
 * references that stay fixed after construction.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortafen.media.questionbank.R;

public abstract class FragmentFieldBinding extends ViewDataBinding {
  /**
   * Neither grid gets an adapter or layout manager in this class; whoever uses the binding must
   * attach them.
   */
  @NonNull
  public final RecyclerView fieldItemGrid;

  @NonNull
  public final RecyclerView fieldSelectGrid;

  @NonNull
  public final ImageView fieldSelectImage;

  @NonNull
  public final TextView fromAbbr;

  @NonNull
  public final TextView fromChapter;

  @NonNull
  public final TextView fromChapterLabel;

  @NonNull
  public final TextView fromLabel;

  /**
   * Plain editable field; nothing in this class reads, parses or checks its text.
   */
  @NonNull
  public final EditText fromPageEditText;

  @NonNull
  public final TextView fromPageLabel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout inputFromPageContainer;

  @NonNull
  public final ConstraintLayout inputToPageContainer;

  @NonNull
  public final AppCompatTextView linkPromotion;

  @NonNull
  public final FrameLayout parentPanel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout selectFromChapterContainer;

  @NonNull
  public final ConstraintLayout selectToChapterContainer;

  @NonNull
  public final LinearLayout studyScheduleLayout;

  @NonNull
  public final TextView toAbbr;

  @NonNull
  public final TextView toChapter;

  @NonNull
  public final TextView toChapterLabel;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final EditText toPageEditText;

  @NonNull
  public final TextView toPageLabel;

  @NonNull
  public final Button updateHistoryButton;

  /**
   * Arguments are matched to fields by position, so a subclass must pass each view cast to the
   * right type and in this order. Swapping two TextViews still compiles but wires the wrong views.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to track.
   */
  public FragmentFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fieldItemGrid, RecyclerView fieldSelectGrid, ImageView fieldSelectImage,
      TextView fromAbbr, TextView fromChapter, TextView fromChapterLabel, TextView fromLabel,
      EditText fromPageEditText, TextView fromPageLabel, ImageView imageView, ImageView imageView2,
      ConstraintLayout inputFromPageContainer, ConstraintLayout inputToPageContainer,
      AppCompatTextView linkPromotion, FrameLayout parentPanel, NestedScrollView scrollView,
      ConstraintLayout selectFromChapterContainer, ConstraintLayout selectToChapterContainer,
      LinearLayout studyScheduleLayout, TextView toAbbr, TextView toChapter,
      TextView toChapterLabel, TextView toLabel, EditText toPageEditText, TextView toPageLabel,
      Button updateHistoryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldItemGrid = fieldItemGrid;
    this.fieldSelectGrid = fieldSelectGrid;
    this.fieldSelectImage = fieldSelectImage;
    this.fromAbbr = fromAbbr;
    this.fromChapter = fromChapter;
    this.fromChapterLabel = fromChapterLabel;
    this.fromLabel = fromLabel;
    this.fromPageEditText = fromPageEditText;
    this.fromPageLabel = fromPageLabel;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.inputFromPageContainer = inputFromPageContainer;
    this.inputToPageContainer = inputToPageContainer;
    this.linkPromotion = linkPromotion;
    this.parentPanel = parentPanel;
    this.scrollView = scrollView;
    this.selectFromChapterContainer = selectFromChapterContainer;
    this.selectToChapterContainer = selectToChapterContainer;
    this.studyScheduleLayout = studyScheduleLayout;
    this.toAbbr = toAbbr;
    this.toChapter = toChapter;
    this.toChapterLabel = toChapterLabel;
    this.toLabel = toLabel;
    this.toPageEditText = toPageEditText;
    this.toPageLabel = toPageLabel;
    this.updateHistoryButton = updateHistoryButton;
  }

  @NonNull
  public static FragmentFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFieldBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // ViewDataBinding.bind matches the view to this layout id and builds the binding; the cast
    // assumes the binding for R.layout.fragment_field is this type.
    return (FragmentFieldBinding)bind(dataBindingComponent, view, R.layout.fragment_field);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
    // Inflates R.layout.fragment_field and binds the resulting root in one step.
    return (FragmentFieldBinding)inflateInternal(inflater, R.layout.fragment_field, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static FragmentFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // A null parent and a false attach leave the root unattached, and LayoutInflater then ignores
    // the root's layout_* attributes until the caller adds it to a container.
    return (FragmentFieldBinding)inflateInternal(inflater, R.layout.fragment_field, null, false, dataBindingComponent);
  }
}
