/*
 * Gives typed access to twenty-nine views of the fragment_answer layout: a ScrollView, an
 * ImageView, TextViews, a RadioGroup, three RadioButtons, many LinearLayouts, four WebViews and
 * one WebViewButton. New trees come from the inflate overloads and existing ones are wrapped by
 * bind. Each overload without a component argument supplies DataBindingUtil's default component
 * and forwards to a deprecated Object-typed overload, which passes R.layout.fragment_answer to the
 * ViewDataBinding helpers. The fields are final and filled only by the constructor, so a layout
 * change must keep the ids the concrete subclass maps.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortafen.media.questionbank.R;
import com.nortafen.media.questionbank.ui.customview.WebViewButton;

public abstract class FragmentAnswerBinding extends ViewDataBinding {
  /**
   * buttonBack, buttonNext and buttonReport are TextViews, not Button widgets, so only TextView
   * methods are available without a cast.
   */
  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView buttonReport;

  /**
   * containerYoutube and layoutYoutube are separate LinearLayout fields fed from different slots
   * of the mapped array.
   */
  @NonNull
  public final LinearLayout containerYoutube;

  @NonNull
  public final ImageView imageViewJudge;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final LinearLayout layoutBasic;

  /**
   * The only field typed as plain View; every other field has a specific widget type.
   */
  @NonNull
  public final View layoutBasicMarginTop;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutEnvironment;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final LinearLayout layoutProvision;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final LinearLayout layoutSuple;

  @NonNull
  public final LinearLayout layoutYoutube;

  /**
   * Filled from the view with id radioButtonCircle, not an id of the same name; radioButtonReview
   * and radioButtonUnanswered likewise come from radioButtonCross and radioButtonGray.
   */
  @NonNull
  public final RadioButton radioButtonOk;

  @NonNull
  public final RadioButton radioButtonReview;

  @NonNull
  public final RadioButton radioButtonUnanswered;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView textViewJudge;

  @NonNull
  public final TextView textViewRate;

  @NonNull
  public final WebView webViewBasic;

  @NonNull
  public final WebView webViewEnvironment;

  /**
   * Typed as the app's WebViewButton rather than WebView, unlike the four other web views, so the
   * mapped view must be that class.
   */
  @NonNull
  public final WebViewButton webViewPoint;

  @NonNull
  public final WebView webViewQuestion;

  @NonNull
  public final WebView webViewSuple;

  /**
   * Takes the twenty-nine views in alphabetical order of field name, independent of their slot
   * numbers; for example buttonBack is first here but comes from slot 28.
   */
  public FragmentAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonBack, TextView buttonNext, TextView buttonReport, LinearLayout containerYoutube,
      ImageView imageViewJudge, LinearLayout layoutAnswer, LinearLayout layoutBasic,
      View layoutBasicMarginTop, LinearLayout layoutButton, LinearLayout layoutEnvironment,
      LinearLayout layoutPoint, LinearLayout layoutProvision, LinearLayout layoutQuestion,
      LinearLayout layoutReport, LinearLayout layoutSuple, LinearLayout layoutYoutube,
      RadioButton radioButtonOk, RadioButton radioButtonReview, RadioButton radioButtonUnanswered,
      RadioGroup radioGroup, ScrollView scrollView, TextView textViewCode, TextView textViewJudge,
      TextView textViewRate, WebView webViewBasic, WebView webViewEnvironment, WebViewButton webViewPoint,
      WebView webViewQuestion, WebView webViewSuple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.buttonReport = buttonReport;
    this.containerYoutube = containerYoutube;
    this.imageViewJudge = imageViewJudge;
    this.layoutAnswer = layoutAnswer;
    this.layoutBasic = layoutBasic;
    this.layoutBasicMarginTop = layoutBasicMarginTop;
    this.layoutButton = layoutButton;
    this.layoutEnvironment = layoutEnvironment;
    this.layoutPoint = layoutPoint;
    this.layoutProvision = layoutProvision;
    this.layoutQuestion = layoutQuestion;
    this.layoutReport = layoutReport;
    this.layoutSuple = layoutSuple;
    this.layoutYoutube = layoutYoutube;
    this.radioButtonOk = radioButtonOk;
    this.radioButtonReview = radioButtonReview;
    this.radioButtonUnanswered = radioButtonUnanswered;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.textViewCode = textViewCode;
    this.textViewJudge = textViewJudge;
    this.textViewRate = textViewRate;
    this.webViewBasic = webViewBasic;
    this.webViewEnvironment = webViewEnvironment;
    this.webViewPoint = webViewPoint;
    this.webViewQuestion = webViewQuestion;
    this.webViewSuple = webViewSuple;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the new view is added to root, with false
   * root only lends layout parameters.
   */
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerBinding>inflateInternal(inflater, R.layout.fragment_answer, root, attachToRoot, component);
  }

  /**
   * Same as root null and attachToRoot false, so the new tree has no parent.
   */
  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerBinding>inflateInternal(inflater, R.layout.fragment_answer, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_answer instead of inflating a new one.
   */
  public static FragmentAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAnswerBinding)bind(component, view, R.layout.fragment_answer);
  }
}
