/*
 * Holds typed references to every view of the settings screen layout, plus static factories that
 * inflate or bind that layout. The short factories fill in a null component or a null parent and
 * fall through to the deprecated overloads. Those overloads call ViewDataBinding.bind or
 * inflateInternal with one fixed layout id and cast the result to this type. The concrete subclass
 * looks up each view and hands it to this class's constructor, which stores it once in a final
 * field that callers read directly. The nested notice section is exposed as its own
 * LayoutNoticeBinding rather than as a plain view.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A set of binding with public access to binding properties and inflate helpers of the layout.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  /** A set of layout binding initializing utility methods. */

  public static FragmentSettingBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Delegates with a null binding component; the view passed in must be the root of this layout
    // for the cast in the two-argument overload to hold.
    return bind(view, null);
  }

  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Only the component is filled in as null; the caller's parent and attach flag go through
    // unchanged to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null);
  }

  /** Generic utility methods for all binding initializing. */
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree belongs to this layout, and the integer must match the one
    // used by both inflate overloads below.
    return (FragmentSettingBinding)ViewDataBinding.bind(component, view, 2131492959);
  }

  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater: when attachToRoot is true the inflated
    // views are added to root, which also supplies their layout params.
    return (FragmentSettingBinding)ViewDataBinding.inflateInternal(inflater, 2131492959, root, attachToRoot, component);
  }

  /** Inflate helper for generating instances. */
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the overload above with no parent and attachToRoot false.
    return (FragmentSettingBinding)ViewDataBinding.inflateInternal(inflater, 2131492959, null, false, component);
  }

  public final LinearLayout blockRestoreSerial;

  public final LinearLayout layoutAccount;

  public final RelativeLayout layoutBrowseSerialRegistration;

  public final LinearLayout layoutEtc;

  public final RelativeLayout layoutEvaluate;

  public final RelativeLayout layoutHistoryReset;

  public final RelativeLayout layoutInquiry;

  /**
   * Binding of the included notice section, not a view; that section's own views are reached
   * through its fields.
   */
  public final LayoutNoticeBinding layoutNotice;

  public final RelativeLayout layoutOpenLicense;

  public final RelativeLayout layoutPrivacyPolicy;

  public final RelativeLayout layoutPush;

  public final RelativeLayout layoutQuestionImageReset;

  public final RelativeLayout layoutRestoreSerial;

  public final LinearLayout layoutSerialRegistrationStatus;

  public final RelativeLayout layoutTermsOfService;

  public final RelativeLayout layoutVersion;

  public final RelativeLayout layoutWebSite;

  /**
   * progress is a FrameLayout container, while progressDownloadImage and spinner are the actual
   * ProgressBar widgets.
   */
  public final FrameLayout progress;

  public final ProgressBar progressDownloadImage;

  public final RelativeLayout progressDownloadImageLayout;

  public final ProgressBar spinner;

  public final RelativeLayout spinnerRestoreSerial;

  public final SwitchCompat switchPushStatus;

  public final TextView synchronizingText;

  public final TextView textLoginMessage;

  public final TextView textLoginStatus;

  public final TextView textLoginUser;

  public final TextView textRestoreSerialMessage;

  public final TextView textSerialRegistrationExpirationDate;

  public final TextView textSerialRegistrationStatus;

  public final TextView textVersionId;

  public final TextView textVersionTitle;

  /**
   * Arguments arrive in alphabetical field order, not layout order. The subclass must pass each
   * looked-up view in exactly this sequence, because neighbouring parameters share types and a
   * swap would still compile but wire up the wrong view.
   */
  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout blockRestoreSerial, LinearLayout layoutAccount, RelativeLayout layoutBrowseSerialRegistration, LinearLayout layoutEtc, RelativeLayout layoutEvaluate, RelativeLayout layoutHistoryReset, RelativeLayout layoutInquiry, LayoutNoticeBinding layoutNotice, RelativeLayout layoutOpenLicense, RelativeLayout layoutPrivacyPolicy, RelativeLayout layoutPush, RelativeLayout layoutQuestionImageReset, RelativeLayout layoutRestoreSerial, LinearLayout layoutSerialRegistrationStatus, RelativeLayout layoutTermsOfService, RelativeLayout layoutVersion, RelativeLayout layoutWebSite, FrameLayout progress, ProgressBar progressDownloadImage, RelativeLayout progressDownloadImageLayout, ProgressBar spinner, RelativeLayout spinnerRestoreSerial, SwitchCompat switchPushStatus, TextView synchronizingText, TextView textLoginMessage, TextView textLoginStatus, TextView textLoginUser, TextView textRestoreSerialMessage, TextView textSerialRegistrationExpirationDate, TextView textSerialRegistrationStatus, TextView textVersionId, TextView textVersionTitle) {
    // _localFieldCount tells the base class how many observed children it tracks; the subclass
    // passes 1, for the notice binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockRestoreSerial = blockRestoreSerial;
    this.layoutAccount = layoutAccount;
    this.layoutBrowseSerialRegistration = layoutBrowseSerialRegistration;
    this.layoutEtc = layoutEtc;
    this.layoutEvaluate = layoutEvaluate;
    this.layoutHistoryReset = layoutHistoryReset;
    this.layoutInquiry = layoutInquiry;
    this.layoutNotice = layoutNotice;
    this.layoutOpenLicense = layoutOpenLicense;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutPush = layoutPush;
    this.layoutQuestionImageReset = layoutQuestionImageReset;
    this.layoutRestoreSerial = layoutRestoreSerial;
    this.layoutSerialRegistrationStatus = layoutSerialRegistrationStatus;
    this.layoutTermsOfService = layoutTermsOfService;
    this.layoutVersion = layoutVersion;
    this.layoutWebSite = layoutWebSite;
    this.progress = progress;
    this.progressDownloadImage = progressDownloadImage;
    this.progressDownloadImageLayout = progressDownloadImageLayout;
    this.spinner = spinner;
    this.spinnerRestoreSerial = spinnerRestoreSerial;
    this.switchPushStatus = switchPushStatus;
    this.synchronizingText = synchronizingText;
    this.textLoginMessage = textLoginMessage;
    this.textLoginStatus = textLoginStatus;
    this.textLoginUser = textLoginUser;
    this.textRestoreSerialMessage = textRestoreSerialMessage;
    this.textSerialRegistrationExpirationDate = textSerialRegistrationExpirationDate;
    this.textSerialRegistrationStatus = textSerialRegistrationStatus;
    this.textVersionId = textVersionId;
    this.textVersionTitle = textVersionTitle;
  }
}
