/*
 * Gives typed access to the serial-code dialog layout, whose one exposed view is a text field. A
 * caller either inflates a new view tree through an inflate overload or wraps a tree that already
 * exists through bind. Each overload without a component argument fills in DataBindingUtil's
 * default component and forwards to its deprecated twin, which passes
 * R.layout.dialog_serial_code_input to the ViewDataBinding helpers that build the concrete
 * binding.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortafen.media.questionbank.R;

public abstract class DialogSerialCodeInputBinding extends ViewDataBinding {
  /**
   * Text field for the serial code; final and assigned once in the constructor, so it points at
   * the same view for the binding's whole life.
   */
  @NonNull
  public final EditText editTextSerial;

  public DialogSerialCodeInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTextSerial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextSerial = editTextSerial;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the new view is added to root, with false
   * root only lends layout parameters.
   */
  public static DialogSerialCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogSerialCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSerialCodeInputBinding>inflateInternal(inflater, R.layout.dialog_serial_code_input, root, attachToRoot, component);
  }

  /**
   * Same as passing root null and attachToRoot false, so the result has no parent.
   */
  @NonNull
  public static DialogSerialCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogSerialCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSerialCodeInputBinding>inflateInternal(inflater, R.layout.dialog_serial_code_input, null, false, component);
  }

  public static DialogSerialCodeInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogSerialCodeInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSerialCodeInputBinding)bind(component, view, R.layout.dialog_serial_code_input);
  }
}
