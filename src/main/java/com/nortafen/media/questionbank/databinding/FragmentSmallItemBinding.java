/*
 * Holds typed references to the views of a list screen: filter check boxes and labels, a
 * breadcrumb bar, an exercise switch, a grid inside a scroll view, an empty-state message and two
 * buttons. It also offers static factories that inflate or bind that layout. The short overloads
 * fill in a null component or null parent and fall through to the deprecated ones, which call
 * ViewDataBinding with one fixed layout id and cast the result. The concrete subclass looks up
 * each view and hands it to the constructor, which stores it in a final field that callers read
 * directly.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortafen.media.questionbank.ui.customview.BreadCrumbView;

/**
 * A set of binding with public access to binding properties and inflate helpers of the layout.
 */
public abstract class FragmentSmallItemBinding extends ViewDataBinding {
  /** A set of layout binding initializing utility methods. */

  public static FragmentSmallItemBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Passes on a null component; the view must be the root of this layout for the later cast to
    // hold.
    return bind(view, null);
  }

  public static FragmentSmallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Only the component is filled in; parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // No parent and no attaching, so the caller adds the returned root to a hierarchy itself.
    return inflate(inflater, null);
  }

  /** Generic utility methods for all binding initializing. */
  @Deprecated
  public static FragmentSmallItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The same integer layout id appears in all three deprecated overloads and must stay identical
    // across them.
    return (FragmentSmallItemBinding)ViewDataBinding.bind(component, view, 2131492960);
  }

  @Deprecated
  public static FragmentSmallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root, which also supplies their
    // layout params.
    return (FragmentSmallItemBinding)ViewDataBinding.inflateInternal(inflater, 2131492960, root, attachToRoot, component);
  }

  /** Inflate helper for generating instances. */
  @Deprecated
  public static FragmentSmallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the overload above with no parent and attachToRoot false.
    return (FragmentSmallItemBinding)ViewDataBinding.inflateInternal(inflater, 2131492960, null, false, component);
  }

  /**
   * A custom view from this app's ui package, exposed as is; its behaviour lives in that class.
   */
  public final BreadCrumbView breadCrumbList;

  public final Button buttonReview;

  public final Button buttonUnanswered;

  public final CheckBox checkBoxGeneral;

  public final CheckBox checkBoxRequired;

  public final CheckBox checkBoxSituation;

  public final LinearLayout layoutButton;

  public final FrameLayout layoutEmptyMassage;

  public final RelativeLayout layoutExercise;

  public final LinearLayout layoutFilter;

  public final RelativeLayout layoutFilterIndicate;

  public final LinearLayout layoutFilterSecond;

  public final FrameLayout progress;

  public final NestedScrollView scrollViewItem;

  public final RecyclerView smallItemGrid;

  public final Switch switchExerciseStatus;

  public final TextView textEmptyMassage;

  public final TextView textViewGeneral;

  public final TextView textViewRequired;

  public final TextView textViewSituation;

  /**
   * Parameters follow alphabetical field order, and several share a type, so the subclass must
   * keep the slot-to-parameter pairing exact or views end up silently swapped.
   */
  public FragmentSmallItemBinding(Object _bindingComponent, View _root, int _localFieldCount, BreadCrumbView breadCrumbList, Button buttonReview, Button buttonUnanswered, CheckBox checkBoxGeneral, CheckBox checkBoxRequired, CheckBox checkBoxSituation, LinearLayout layoutButton, FrameLayout layoutEmptyMassage, RelativeLayout layoutExercise, LinearLayout layoutFilter, RelativeLayout layoutFilterIndicate, LinearLayout layoutFilterSecond, FrameLayout progress, NestedScrollView scrollViewItem, RecyclerView smallItemGrid, Switch switchExerciseStatus, TextView textEmptyMassage, TextView textViewGeneral, TextView textViewRequired, TextView textViewSituation) {
    // The subclass passes 0 as _localFieldCount because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.breadCrumbList = breadCrumbList;
    this.buttonReview = buttonReview;
    this.buttonUnanswered = buttonUnanswered;
    this.checkBoxGeneral = checkBoxGeneral;
    this.checkBoxRequired = checkBoxRequired;
    this.checkBoxSituation = checkBoxSituation;
    this.layoutButton = layoutButton;
    this.layoutEmptyMassage = layoutEmptyMassage;
    this.layoutExercise = layoutExercise;
    this.layoutFilter = layoutFilter;
    this.layoutFilterIndicate = layoutFilterIndicate;
    this.layoutFilterSecond = layoutFilterSecond;
    this.progress = progress;
    this.scrollViewItem = scrollViewItem;
    this.smallItemGrid = smallItemGrid;
    this.switchExerciseStatus = switchExerciseStatus;
    this.textEmptyMassage = textEmptyMassage;
    this.textViewGeneral = textViewGeneral;
    this.textViewRequired = textViewRequired;
    this.textViewSituation = textViewSituation;
  }
}
