/*
 * Maps this module's Android layout resources to the data-binding classes that wrap their inflated
 * views, and maps the same layouts back from their root-view tag strings. A request arrives with
 * an R.layout id, which INTERNAL_LAYOUT_ID_LOOKUP turns into a small local code from 1 to 62. The
 * view's tag is then checked against the one string expected for that code before the matching
 * binding class is built. getLayoutId runs the other way, from a tag string back to the R.layout
 * id, through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through
 * InnerBrLookup. Every table is static, filled once when its class initialises and only read
 * afterwards, so the three lookups must be kept in step whenever a layout is added, renamed or
 * removed.
 */
package com.nortafen.media.questionbank;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortafen.media.questionbank.databinding.ActivityAnswerBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivityFieldBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivityFinishBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivityHistoryBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivityHomeBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivityLargeItemBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivityLoginBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivityMainBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivityMiddleItemBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivityNoticeBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivityNoticeListBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivityPasswordForgetBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivityQrcodeReaderBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivityQuestionBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivitySettingBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivitySmallItemBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivityWebBindingImpl;
import com.nortafen.media.questionbank.databinding.ActivityZoomImageBindingImpl;
import com.nortafen.media.questionbank.databinding.CustomWebViewButtonBindingImpl;
import com.nortafen.media.questionbank.databinding.DialogBaristaGuideBindingImpl;
import com.nortafen.media.questionbank.databinding.DialogBaristaGuidePatternABindingImpl;
import com.nortafen.media.questionbank.databinding.DialogBaristaGuidePatternBBindingImpl;
import com.nortafen.media.questionbank.databinding.DialogBookRecommendBindingImpl;
import com.nortafen.media.questionbank.databinding.DialogLoginBindingImpl;
import com.nortafen.media.questionbank.databinding.DialogReLoginBindingImpl;
import com.nortafen.media.questionbank.databinding.DialogSerialCodeInputBindingImpl;
import com.nortafen.media.questionbank.databinding.DialogTermsOfServicetBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentAnswerBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentChapterListDialogBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentChapterListDialogItemBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentFieldBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentFinishBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentHistoryBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentHomeBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentLargeItemBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentLoginBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentMiddleItemBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentNoticeBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentNoticeListBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentPasswordForgetBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentQrcodeReaderBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentQuestionBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentSettingBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentSmallItemBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentWebBindingImpl;
import com.nortafen.media.questionbank.databinding.FragmentZoomImageBindingImpl;
import com.nortafen.media.questionbank.databinding.LayoutBreadCrumbBindingImpl;
import com.nortafen.media.questionbank.databinding.LayoutFieldItemBindingImpl;
import com.nortafen.media.questionbank.databinding.LayoutFinishBindingImpl;
import com.nortafen.media.questionbank.databinding.LayoutHistoryBindingImpl;
import com.nortafen.media.questionbank.databinding.LayoutHomeBannerItemBindingImpl;
import com.nortafen.media.questionbank.databinding.LayoutHomeItemBindingImpl;
import com.nortafen.media.questionbank.databinding.LayoutHomeOwnerBindingImpl;
import com.nortafen.media.questionbank.databinding.LayoutHomeSearchItemBindingImpl;
import com.nortafen.media.questionbank.databinding.LayoutHomeSerialBindingImpl;
import com.nortafen.media.questionbank.databinding.LayoutImageButtonBindingImpl;
import com.nortafen.media.questionbank.databinding.LayoutLargeItemBindingImpl;
import com.nortafen.media.questionbank.databinding.LayoutMiddleItemBindingImpl;
import com.nortafen.media.questionbank.databinding.LayoutNoticeBindingImpl;
import com.nortafen.media.questionbank.databinding.LayoutNoticeListBindingImpl;
import com.nortafen.media.questionbank.databinding.LayoutSmallItemBindingImpl;
import com.nortafen.media.questionbank.databinding.LayoutYoutubeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module only: it answers for the 62 layouts listed below and returns null or 0
 * for anything else, leaving other layouts to the mappers named in collectDependencies. Instances
 * keep no fields of their own, so any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes are dense, in alphabetical order of the layout name, and start at 1, not 0,
   * because SparseIntArray.get returns 0 for a missing key, so 0 has to keep meaning "not a layout
   * of this module". Adding a layout needs a new unused positive code, a put in the static block,
   * a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYANSWER = 1;

  private static final int LAYOUT_ACTIVITYFIELD = 2;

  private static final int LAYOUT_ACTIVITYFINISH = 3;

  private static final int LAYOUT_ACTIVITYHISTORY = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYLARGEITEM = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  /**
   * Code 8 belongs to activity_main, which is handled like every other layout: it has no special
   * case beyond its own tag check.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMIDDLEITEM = 9;

  private static final int LAYOUT_ACTIVITYNOTICE = 10;

  private static final int LAYOUT_ACTIVITYNOTICELIST = 11;

  private static final int LAYOUT_ACTIVITYPASSWORDFORGET = 12;

  private static final int LAYOUT_ACTIVITYQRCODEREADER = 13;

  private static final int LAYOUT_ACTIVITYQUESTION = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 15;

  private static final int LAYOUT_ACTIVITYSMALLITEM = 16;

  private static final int LAYOUT_ACTIVITYWEB = 17;

  private static final int LAYOUT_ACTIVITYZOOMIMAGE = 18;

  /**
   * The single custom_web_view_button layout sits between the activity group (codes 1 to 18) and
   * the dialog group, keeping the codes in alphabetical order of layout name.
   */
  private static final int LAYOUT_CUSTOMWEBVIEWBUTTON = 19;

  /**
   * Dialog layouts take codes 20 to 27. The codes only have to be unique and positive, but keeping
   * them contiguous lets the switch use a dense jump table.
   */
  private static final int LAYOUT_DIALOGBARISTAGUIDE = 20;

  private static final int LAYOUT_DIALOGBARISTAGUIDEPATTERNA = 21;

  private static final int LAYOUT_DIALOGBARISTAGUIDEPATTERNB = 22;

  private static final int LAYOUT_DIALOGBOOKRECOMMEND = 23;

  private static final int LAYOUT_DIALOGLOGIN = 24;

  private static final int LAYOUT_DIALOGRELOGIN = 25;

  private static final int LAYOUT_DIALOGSERIALCODEINPUT = 26;

  private static final int LAYOUT_DIALOGTERMSOFSERVICET = 27;

  /**
   * Fragment layouts take codes 28 to 46, mostly paired by name with the activity layouts above,
   * though each has its own code, tag and binding class.
   */
  private static final int LAYOUT_FRAGMENTANSWER = 28;

  private static final int LAYOUT_FRAGMENTCHAPTERLISTDIALOG = 29;

  private static final int LAYOUT_FRAGMENTCHAPTERLISTDIALOGITEM = 30;

  private static final int LAYOUT_FRAGMENTFIELD = 31;

  private static final int LAYOUT_FRAGMENTFINISH = 32;

  private static final int LAYOUT_FRAGMENTHISTORY = 33;

  private static final int LAYOUT_FRAGMENTHOME = 34;

  private static final int LAYOUT_FRAGMENTLARGEITEM = 35;

  private static final int LAYOUT_FRAGMENTLOGIN = 36;

  private static final int LAYOUT_FRAGMENTMIDDLEITEM = 37;

  private static final int LAYOUT_FRAGMENTNOTICE = 38;

  private static final int LAYOUT_FRAGMENTNOTICELIST = 39;

  private static final int LAYOUT_FRAGMENTPASSWORDFORGET = 40;

  private static final int LAYOUT_FRAGMENTQRCODEREADER = 41;

  private static final int LAYOUT_FRAGMENTQUESTION = 42;

  private static final int LAYOUT_FRAGMENTSETTING = 43;

  private static final int LAYOUT_FRAGMENTSMALLITEM = 44;

  private static final int LAYOUT_FRAGMENTWEB = 45;

  private static final int LAYOUT_FRAGMENTZOOMIMAGE = 46;

  /**
   * Layouts whose names start with "layout_" take the last block, codes 47 to 62.
   */
  private static final int LAYOUT_LAYOUTBREADCRUMB = 47;

  private static final int LAYOUT_LAYOUTFIELDITEM = 48;

  private static final int LAYOUT_LAYOUTFINISH = 49;

  private static final int LAYOUT_LAYOUTHISTORY = 50;

  private static final int LAYOUT_LAYOUTHOMEBANNERITEM = 51;

  private static final int LAYOUT_LAYOUTHOMEITEM = 52;

  private static final int LAYOUT_LAYOUTHOMEOWNER = 53;

  private static final int LAYOUT_LAYOUTHOMESEARCHITEM = 54;

  private static final int LAYOUT_LAYOUTHOMESERIAL = 55;

  private static final int LAYOUT_LAYOUTIMAGEBUTTON = 56;

  private static final int LAYOUT_LAYOUTLARGEITEM = 57;

  private static final int LAYOUT_LAYOUTMIDDLEITEM = 58;

  private static final int LAYOUT_LAYOUTNOTICE = 59;

  private static final int LAYOUT_LAYOUTNOTICELIST = 60;

  private static final int LAYOUT_LAYOUTSMALLITEM = 61;

  /**
   * The highest code, 62, equals the number of layouts and the capacities given to both lookup
   * tables, so a new layout raises all three together.
   */
  private static final int LAYOUT_LAYOUTYOUTUBE = 62;

  /**
   * Keyed by the platform's R.layout resource id and holding the local code. A lookup of any id
   * not put here, including ids of layouts from other modules, yields 0, which getDataBinder reads
   * as "not mine".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Runs once at class initialisation, before either getDataBinder can read the table, so the
    // table is never seen partly filled. A layout missing from this block makes getDataBinder
    // return null for it even when a switch case exists, because the case is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_field, LAYOUT_ACTIVITYFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finish, LAYOUT_ACTIVITYFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_large_item, LAYOUT_ACTIVITYLARGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_middle_item, LAYOUT_ACTIVITYMIDDLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_list, LAYOUT_ACTIVITYNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_forget, LAYOUT_ACTIVITYPASSWORDFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_reader, LAYOUT_ACTIVITYQRCODEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_small_item, LAYOUT_ACTIVITYSMALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zoom_image, LAYOUT_ACTIVITYZOOMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_web_view_button, LAYOUT_CUSTOMWEBVIEWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_barista_guide, LAYOUT_DIALOGBARISTAGUIDE);
    // Pattern a and pattern b are separate layouts with separate codes 21 and 22, so each gets its
    // own binding class and its own tag check below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_barista_guide_pattern_a, LAYOUT_DIALOGBARISTAGUIDEPATTERNA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_barista_guide_pattern_b, LAYOUT_DIALOGBARISTAGUIDEPATTERNB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_book_recommend, LAYOUT_DIALOGBOOKRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_re_login, LAYOUT_DIALOGRELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_serial_code_input, LAYOUT_DIALOGSERIALCODEINPUT);
    // The resource name, the constant, the tag string, the binding class and the error message all
    // use the same spelling "servicet", and they must stay identical for the lookups and the tag
    // check to match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_terms_of_servicet, LAYOUT_DIALOGTERMSOFSERVICET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer, LAYOUT_FRAGMENTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chapter_list_dialog, LAYOUT_FRAGMENTCHAPTERLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chapter_list_dialog_item, LAYOUT_FRAGMENTCHAPTERLISTDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_field, LAYOUT_FRAGMENTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finish, LAYOUT_FRAGMENTFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_large_item, LAYOUT_FRAGMENTLARGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_middle_item, LAYOUT_FRAGMENTMIDDLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_list, LAYOUT_FRAGMENTNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_forget, LAYOUT_FRAGMENTPASSWORDFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qrcode_reader, LAYOUT_FRAGMENTQRCODEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_small_item, LAYOUT_FRAGMENTSMALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zoom_image, LAYOUT_FRAGMENTZOOMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bread_crumb, LAYOUT_LAYOUTBREADCRUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_field_item, LAYOUT_LAYOUTFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_finish, LAYOUT_LAYOUTFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_history, LAYOUT_LAYOUTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_banner_item, LAYOUT_LAYOUTHOMEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_item, LAYOUT_LAYOUTHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_owner, LAYOUT_LAYOUTHOMEOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_search_item, LAYOUT_LAYOUTHOMESEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_serial, LAYOUT_LAYOUTHOMESERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_button, LAYOUT_LAYOUTIMAGEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_large_item, LAYOUT_LAYOUTLARGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_middle_item, LAYOUT_LAYOUTMIDDLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notice, LAYOUT_LAYOUTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notice_list, LAYOUT_LAYOUTNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_small_item, LAYOUT_LAYOUTSMALLITEM);
    // Last of the 62 puts; the count here, the SparseIntArray capacity and the HashMap entries in
    // InnerLayoutIdLookup all agree at 62.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_youtube, LAYOUT_LAYOUTYOUTUBE);
  }

  /**
   * Builds the binding for a single inflated root view. It turns the R.layout id into a local
   * code, requires the view to carry a tag, and constructs the binding class only when the tag
   * equals the one string expected for that layout. It returns null for layouts this module does
   * not own, and throws when an owned layout's view has no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this yields 0, not an exception. For example, R.layout.activity_web
    // gives 17 and R.layout.fragment_home gives 34.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive codes belong to this module. A 0 falls straight through to the final return
    // null, so a view from a foreign layout is never asked for a tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be this module's, so views of other
      // layouts are not forced to carry one.
      final Object tag = view.getTag();
      // A missing tag fails here with a RuntimeException before the switch. The equals checks in
      // the cases would also reject null, but they would throw IllegalArgumentException with a
      // different message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next.
      // A positive code without a case would leave the switch and reach return null.
      switch(localizedLayoutId) {
        // Worked case: layoutId R.layout.activity_answer gives code 1. A view tagged
        // "layout/activity_answer_0" yields a new ActivityAnswerBindingImpl, and a view tagged
        // "layout/activity_field_0" throws, because only the exact string for this layout is
        // accepted.
        case  LAYOUT_ACTIVITYANSWER: {
          // The constant string goes on the left of equals so the comparison stays free of a
          // NullPointerException whatever tag object is stored; a non-String tag simply fails the
          // comparison.
          if ("layout/activity_answer_0".equals(tag)) {
            return new ActivityAnswerBindingImpl(component, view);
          }
          // The message carries the received tag through string concatenation, which calls
          // toString on it, so the offending value shows up in the exception.
          throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIELD: {
          if ("layout/activity_field_0".equals(tag)) {
            return new ActivityFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_field is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINISH: {
          if ("layout/activity_finish_0".equals(tag)) {
            return new ActivityFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLARGEITEM: {
          if ("layout/activity_large_item_0".equals(tag)) {
            return new ActivityLargeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_large_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_main follows the same pattern: code 8, exact tag "layout/activity_main_0", else
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMIDDLEITEM: {
          if ("layout/activity_middle_item_0".equals(tag)) {
            return new ActivityMiddleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_middle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICELIST: {
          if ("layout/activity_notice_list_0".equals(tag)) {
            return new ActivityNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDFORGET: {
          if ("layout/activity_password_forget_0".equals(tag)) {
            return new ActivityPasswordForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODEREADER: {
          if ("layout/activity_qrcode_reader_0".equals(tag)) {
            return new ActivityQrcodeReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMALLITEM: {
          if ("layout/activity_small_item_0".equals(tag)) {
            return new ActivitySmallItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_small_item is invalid. Received: " + tag);
        }
        // Worked case: R.layout.activity_web gives code 17, and only the tag
        // "layout/activity_web_0" produces an ActivityWebBindingImpl.
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZOOMIMAGE: {
          if ("layout/activity_zoom_image_0".equals(tag)) {
            return new ActivityZoomImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zoom_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWEBVIEWBUTTON: {
          if ("layout/custom_web_view_button_0".equals(tag)) {
            return new CustomWebViewButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_web_view_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBARISTAGUIDE: {
          if ("layout/dialog_barista_guide_0".equals(tag)) {
            return new DialogBaristaGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_barista_guide is invalid. Received: " + tag);
        }
        // Pattern a and pattern b differ only by their final letter. Since the test is full-string
        // equality, neither tag can be taken for the other.
        case  LAYOUT_DIALOGBARISTAGUIDEPATTERNA: {
          if ("layout/dialog_barista_guide_pattern_a_0".equals(tag)) {
            return new DialogBaristaGuidePatternABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_barista_guide_pattern_a is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBARISTAGUIDEPATTERNB: {
          if ("layout/dialog_barista_guide_pattern_b_0".equals(tag)) {
            return new DialogBaristaGuidePatternBBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_barista_guide_pattern_b is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOKRECOMMEND: {
          if ("layout/dialog_book_recommend_0".equals(tag)) {
            return new DialogBookRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_book_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRELOGIN: {
          if ("layout/dialog_re_login_0".equals(tag)) {
            return new DialogReLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_re_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSERIALCODEINPUT: {
          if ("layout/dialog_serial_code_input_0".equals(tag)) {
            return new DialogSerialCodeInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_serial_code_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTERMSOFSERVICET: {
          if ("layout/dialog_terms_of_servicet_0".equals(tag)) {
            return new DialogTermsOfServicetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_terms_of_servicet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWER: {
          if ("layout/fragment_answer_0".equals(tag)) {
            return new FragmentAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer is invalid. Received: " + tag);
        }
        // The chapter list dialog and its item layout share a prefix, but equals compares whole
        // strings, so "layout/fragment_chapter_list_dialog_item_0" is rejected here and only
        // accepted in the next case.
        case  LAYOUT_FRAGMENTCHAPTERLISTDIALOG: {
          if ("layout/fragment_chapter_list_dialog_0".equals(tag)) {
            return new FragmentChapterListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chapter_list_dialog is invalid. Received: " + tag);
        }
        // Code 30 accepts only the item layout's own tag, keeping the two chapter list bindings
        // apart.
        case  LAYOUT_FRAGMENTCHAPTERLISTDIALOGITEM: {
          if ("layout/fragment_chapter_list_dialog_item_0".equals(tag)) {
            return new FragmentChapterListDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chapter_list_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIELD: {
          if ("layout/fragment_field_0".equals(tag)) {
            return new FragmentFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_field is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINISH: {
          if ("layout/fragment_finish_0".equals(tag)) {
            return new FragmentFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        // Worked case: R.layout.fragment_home gives code 34, and its tag "layout/fragment_home_0"
        // is also the key getLayoutId maps back to R.layout.fragment_home.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLARGEITEM: {
          if ("layout/fragment_large_item_0".equals(tag)) {
            return new FragmentLargeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_large_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIDDLEITEM: {
          if ("layout/fragment_middle_item_0".equals(tag)) {
            return new FragmentMiddleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_middle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICELIST: {
          if ("layout/fragment_notice_list_0".equals(tag)) {
            return new FragmentNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDFORGET: {
          if ("layout/fragment_password_forget_0".equals(tag)) {
            return new FragmentPasswordForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODEREADER: {
          if ("layout/fragment_qrcode_reader_0".equals(tag)) {
            return new FragmentQrcodeReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qrcode_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTION: {
          if ("layout/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMALLITEM: {
          if ("layout/fragment_small_item_0".equals(tag)) {
            return new FragmentSmallItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_small_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZOOMIMAGE: {
          if ("layout/fragment_zoom_image_0".equals(tag)) {
            return new FragmentZoomImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zoom_image is invalid. Received: " + tag);
        }
        // First of the "layout_" block, code 47. These cases follow the same exact-tag rule as the
        // activity and fragment cases.
        case  LAYOUT_LAYOUTBREADCRUMB: {
          if ("layout/layout_bread_crumb_0".equals(tag)) {
            return new LayoutBreadCrumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bread_crumb is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFIELDITEM: {
          if ("layout/layout_field_item_0".equals(tag)) {
            return new LayoutFieldItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_field_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFINISH: {
          if ("layout/layout_finish_0".equals(tag)) {
            return new LayoutFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORY: {
          if ("layout/layout_history_0".equals(tag)) {
            return new LayoutHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEBANNERITEM: {
          if ("layout/layout_home_banner_item_0".equals(tag)) {
            return new LayoutHomeBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEITEM: {
          if ("layout/layout_home_item_0".equals(tag)) {
            return new LayoutHomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEOWNER: {
          if ("layout/layout_home_owner_0".equals(tag)) {
            return new LayoutHomeOwnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_owner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMESEARCHITEM: {
          if ("layout/layout_home_search_item_0".equals(tag)) {
            return new LayoutHomeSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMESERIAL: {
          if ("layout/layout_home_serial_0".equals(tag)) {
            return new LayoutHomeSerialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_serial is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGEBUTTON: {
          if ("layout/layout_image_button_0".equals(tag)) {
            return new LayoutImageButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLARGEITEM: {
          if ("layout/layout_large_item_0".equals(tag)) {
            return new LayoutLargeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_large_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMIDDLEITEM: {
          if ("layout/layout_middle_item_0".equals(tag)) {
            return new LayoutMiddleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_middle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTICE: {
          if ("layout/layout_notice_0".equals(tag)) {
            return new LayoutNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTICELIST: {
          if ("layout/layout_notice_list_0".equals(tag)) {
            return new LayoutNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSMALLITEM: {
          if ("layout/layout_small_item_0".equals(tag)) {
            return new LayoutSmallItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_small_item is invalid. Received: " + tag);
        }
        // Last case, code 62. A layout added after it needs its own case here with a matching tag
        // string, or its views would get a null binding.
        case  LAYOUT_LAYOUTYOUTUBE: {
          if ("layout/layout_youtube_0".equals(tag)) {
            return new LayoutYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_youtube is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a positive code
    // has no case. Callers read null as "this mapper does not handle the layout".
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. Null or empty input returns null at once.
   * For a layout of this module, only the first view's tag is checked for presence, and since the
   * switch holds no cases, every layout in the table still ends at return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard comes before views[0] is read, so an empty array cannot raise an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, so a foreign layout id gives 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected; the tags of the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A null tag on the first view still throws, even though the empty switch below would
        // otherwise return null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the R.layout id. It returns 0 both for a null
   * tag and for a tag not in InnerLayoutIdLookup. For example, "layout/fragment_home_0" gives
   * R.layout.fragment_home, and "layout/fragment_home_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so a null tag is answered with 0 directly instead of being used as a map key.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, so the result stays boxed until it has been
    // checked.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing only the non-null value avoids a NullPointerException for unknown tags; 0 is the
    // agreed "no layout" answer, matching the 0 convention of INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id through InnerBrLookup: 0 gives "_all" and 1 gives "viewModel".
   * SparseArray.get returns null for any other id, so for example 2 or -1 yields null, not an
   * exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the library modules this module depends on, in a list sized for exactly
   * two. Each call builds a new list and new mapper instances, so callers may keep or change the
   * result without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified because each dependency's mapper class has the same simple name,
    // DataBinderMapperImpl, as this class, and an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Second dependency mapper, named by its full package for the same reason. It is added after
    // the base adapters mapper, so it comes second in the returned list.
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to variable name, read by convertBrIdToString. It holds exactly
   * two entries, which matches its capacity of 2.
   */
  public static class InnerBrLookup {
    /**
     * Package-private and static, so the outer class reads it directly. It is filled once, when
     * InnerBrLookup is first used.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is mapped to "_all".
      sKeys.put(0, "_all");
      // Id 1 is the only named variable in this table, "viewModel".
      sKeys.put(1, "viewModel");
    }

    /**
     * Private constructor so the holder is never instantiated; only its static table is used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Table from root-view tag string to R.layout id, read by getLayoutId. Its 62 keys must be
   * exactly the tag strings tested in getDataBinder, and each must map to the resource whose code
   * selects that case, so a tag returned here always passes the matching tag check.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 62 matches the number of layouts. Keys are unique strings, so a repeated put would
     * silently replace the earlier mapping instead of failing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Each key has the form "layout/" + resource name + "_0", the same string the matching case
      // in getDataBinder compares against.
      sKeys.put("layout/activity_answer_0", R.layout.activity_answer);
      sKeys.put("layout/activity_field_0", R.layout.activity_field);
      sKeys.put("layout/activity_finish_0", R.layout.activity_finish);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_large_item_0", R.layout.activity_large_item);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_middle_item_0", R.layout.activity_middle_item);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_notice_list_0", R.layout.activity_notice_list);
      sKeys.put("layout/activity_password_forget_0", R.layout.activity_password_forget);
      sKeys.put("layout/activity_qrcode_reader_0", R.layout.activity_qrcode_reader);
      sKeys.put("layout/activity_question_0", R.layout.activity_question);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_small_item_0", R.layout.activity_small_item);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_zoom_image_0", R.layout.activity_zoom_image);
      sKeys.put("layout/custom_web_view_button_0", R.layout.custom_web_view_button);
      sKeys.put("layout/dialog_barista_guide_0", R.layout.dialog_barista_guide);
      sKeys.put("layout/dialog_barista_guide_pattern_a_0", R.layout.dialog_barista_guide_pattern_a);
      sKeys.put("layout/dialog_barista_guide_pattern_b_0", R.layout.dialog_barista_guide_pattern_b);
      sKeys.put("layout/dialog_book_recommend_0", R.layout.dialog_book_recommend);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_re_login_0", R.layout.dialog_re_login);
      sKeys.put("layout/dialog_serial_code_input_0", R.layout.dialog_serial_code_input);
      sKeys.put("layout/dialog_terms_of_servicet_0", R.layout.dialog_terms_of_servicet);
      sKeys.put("layout/fragment_answer_0", R.layout.fragment_answer);
      sKeys.put("layout/fragment_chapter_list_dialog_0", R.layout.fragment_chapter_list_dialog);
      sKeys.put("layout/fragment_chapter_list_dialog_item_0", R.layout.fragment_chapter_list_dialog_item);
      sKeys.put("layout/fragment_field_0", R.layout.fragment_field);
      sKeys.put("layout/fragment_finish_0", R.layout.fragment_finish);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_large_item_0", R.layout.fragment_large_item);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_middle_item_0", R.layout.fragment_middle_item);
      sKeys.put("layout/fragment_notice_0", R.layout.fragment_notice);
      sKeys.put("layout/fragment_notice_list_0", R.layout.fragment_notice_list);
      sKeys.put("layout/fragment_password_forget_0", R.layout.fragment_password_forget);
      sKeys.put("layout/fragment_qrcode_reader_0", R.layout.fragment_qrcode_reader);
      sKeys.put("layout/fragment_question_0", R.layout.fragment_question);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_small_item_0", R.layout.fragment_small_item);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/fragment_zoom_image_0", R.layout.fragment_zoom_image);
      sKeys.put("layout/layout_bread_crumb_0", R.layout.layout_bread_crumb);
      sKeys.put("layout/layout_field_item_0", R.layout.layout_field_item);
      sKeys.put("layout/layout_finish_0", R.layout.layout_finish);
      sKeys.put("layout/layout_history_0", R.layout.layout_history);
      sKeys.put("layout/layout_home_banner_item_0", R.layout.layout_home_banner_item);
      sKeys.put("layout/layout_home_item_0", R.layout.layout_home_item);
      sKeys.put("layout/layout_home_owner_0", R.layout.layout_home_owner);
      sKeys.put("layout/layout_home_search_item_0", R.layout.layout_home_search_item);
      sKeys.put("layout/layout_home_serial_0", R.layout.layout_home_serial);
      sKeys.put("layout/layout_image_button_0", R.layout.layout_image_button);
      sKeys.put("layout/layout_large_item_0", R.layout.layout_large_item);
      sKeys.put("layout/layout_middle_item_0", R.layout.layout_middle_item);
      sKeys.put("layout/layout_notice_0", R.layout.layout_notice);
      sKeys.put("layout/layout_notice_list_0", R.layout.layout_notice_list);
      sKeys.put("layout/layout_small_item_0", R.layout.layout_small_item);
      // Last entry, pairing with code 62 and the final switch case; a new layout needs its own
      // line here as well.
      sKeys.put("layout/layout_youtube_0", R.layout.layout_youtube);
    }

    /**
     * Private constructor, for the same reason as InnerBrLookup: the class only carries the static
     * map.
     */
    private InnerLayoutIdLookup() {}
  }
}
