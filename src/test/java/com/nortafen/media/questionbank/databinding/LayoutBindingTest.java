package com.nortafen.media.questionbank.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortafen.media.questionbank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Every data-binding layout inflates with its root tag, and its binding class (the one
 * DataBinderMapperImpl builds for that tag) finds every view it holds. fragment_answer,
 * custom_web_view_button, the three BreadCrumbView hosts and the layouts with includes (fragment_home,
 * fragment_setting) come in when WebViewButton and the app's mapper compile.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    private final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> bindings = new LinkedHashMap<>();

    private void binding(int layoutId, BiFunction<DataBindingComponent, View, ViewDataBinding> make) {
        bindings.put(layoutId, make);
    }

    @Test
    public void everyLayoutBindsAllItsViews() throws IllegalAccessException {
        binding(R.layout.activity_answer, ActivityAnswerBindingImpl::new);
        binding(R.layout.activity_field, ActivityFieldBindingImpl::new);
        binding(R.layout.activity_finish, ActivityFinishBindingImpl::new);
        binding(R.layout.activity_history, ActivityHistoryBindingImpl::new);
        binding(R.layout.activity_home, ActivityHomeBindingImpl::new);
        binding(R.layout.activity_large_item, ActivityLargeItemBindingImpl::new);
        binding(R.layout.activity_login, ActivityLoginBindingImpl::new);
        binding(R.layout.activity_main, ActivityMainBindingImpl::new);
        binding(R.layout.activity_middle_item, ActivityMiddleItemBindingImpl::new);
        binding(R.layout.activity_notice, ActivityNoticeBindingImpl::new);
        binding(R.layout.activity_notice_list, ActivityNoticeListBindingImpl::new);
        binding(R.layout.activity_password_forget, ActivityPasswordForgetBindingImpl::new);
        binding(R.layout.activity_qrcode_reader, ActivityQrcodeReaderBindingImpl::new);
        binding(R.layout.activity_question, ActivityQuestionBindingImpl::new);
        binding(R.layout.activity_setting, ActivitySettingBindingImpl::new);
        binding(R.layout.activity_small_item, ActivitySmallItemBindingImpl::new);
        binding(R.layout.activity_web, ActivityWebBindingImpl::new);
        binding(R.layout.activity_zoom_image, ActivityZoomImageBindingImpl::new);
        binding(R.layout.dialog_barista_guide, DialogBaristaGuideBindingImpl::new);
        binding(R.layout.dialog_barista_guide_pattern_a, DialogBaristaGuidePatternABindingImpl::new);
        binding(R.layout.dialog_barista_guide_pattern_b, DialogBaristaGuidePatternBBindingImpl::new);
        binding(R.layout.dialog_book_recommend, DialogBookRecommendBindingImpl::new);
        binding(R.layout.dialog_login, DialogLoginBindingImpl::new);
        binding(R.layout.dialog_re_login, DialogReLoginBindingImpl::new);
        binding(R.layout.dialog_serial_code_input, DialogSerialCodeInputBindingImpl::new);
        binding(R.layout.dialog_terms_of_servicet, DialogTermsOfServicetBindingImpl::new);
        binding(R.layout.fragment_chapter_list_dialog, FragmentChapterListDialogBindingImpl::new);
        binding(R.layout.fragment_chapter_list_dialog_item, FragmentChapterListDialogItemBindingImpl::new);
        binding(R.layout.fragment_field, FragmentFieldBindingImpl::new);
        binding(R.layout.fragment_finish, FragmentFinishBindingImpl::new);
        binding(R.layout.fragment_history, FragmentHistoryBindingImpl::new);
        binding(R.layout.fragment_login, FragmentLoginBindingImpl::new);
        binding(R.layout.fragment_notice, FragmentNoticeBindingImpl::new);
        binding(R.layout.fragment_notice_list, FragmentNoticeListBindingImpl::new);
        binding(R.layout.fragment_password_forget, FragmentPasswordForgetBindingImpl::new);
        binding(R.layout.fragment_qrcode_reader, FragmentQrcodeReaderBindingImpl::new);
        binding(R.layout.fragment_question, FragmentQuestionBindingImpl::new);
        binding(R.layout.fragment_web, FragmentWebBindingImpl::new);
        binding(R.layout.fragment_zoom_image, FragmentZoomImageBindingImpl::new);
        binding(R.layout.layout_bread_crumb, LayoutBreadCrumbBindingImpl::new);
        binding(R.layout.layout_field_item, LayoutFieldItemBindingImpl::new);
        binding(R.layout.layout_finish, LayoutFinishBindingImpl::new);
        binding(R.layout.layout_history, LayoutHistoryBindingImpl::new);
        binding(R.layout.layout_home_banner_item, LayoutHomeBannerItemBindingImpl::new);
        binding(R.layout.layout_home_item, LayoutHomeItemBindingImpl::new);
        binding(R.layout.layout_home_owner, LayoutHomeOwnerBindingImpl::new);
        binding(R.layout.layout_home_search_item, LayoutHomeSearchItemBindingImpl::new);
        binding(R.layout.layout_home_serial, LayoutHomeSerialBindingImpl::new);
        binding(R.layout.layout_image_button, LayoutImageButtonBindingImpl::new);
        binding(R.layout.layout_large_item, LayoutLargeItemBindingImpl::new);
        binding(R.layout.layout_middle_item, LayoutMiddleItemBindingImpl::new);
        binding(R.layout.layout_notice, LayoutNoticeBindingImpl::new);
        binding(R.layout.layout_notice_list, LayoutNoticeListBindingImpl::new);
        binding(R.layout.layout_small_item, LayoutSmallItemBindingImpl::new);
        binding(R.layout.layout_youtube, LayoutYoutubeBindingImpl::new);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        ViewGroup parent = new FrameLayout(activity);
        for (Map.Entry<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> entry : bindings.entrySet()) {
            String name = activity.getResources().getResourceEntryName(entry.getKey());
            View root = inflater.inflate(entry.getKey(), parent, false);
            assertEquals(name, "layout/" + name + "_0", root.getTag());
            ViewDataBinding binding = entry.getValue().apply(DataBindingUtil.getDefaultComponent(), root);
            assertSame(name, root, binding.getRoot());
            int fields = 0;
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                    fields++;
                }
            }
            assertTrue(name, fields > 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(name, binding.hasPendingBindings());
        }
    }

    @Test
    public void fragmentHostsTheActivitiesUseAreInTheirLayouts() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        int[][] hosts = {
            {R.layout.activity_answer, R.id.fragment_container}, {R.layout.activity_field, R.id.fragmentContainer},
            {R.layout.activity_finish, R.id.layoutFragment}, {R.layout.activity_history, R.id.container},
            {R.layout.activity_home, R.id.container}, {R.layout.activity_large_item, R.id.fragment_container},
            {R.layout.activity_login, R.id.fragment_container}, {R.layout.activity_middle_item, R.id.fragment_container},
            {R.layout.activity_notice, R.id.container_base}, {R.layout.activity_notice_list, R.id.container_base},
            {R.layout.activity_password_forget, R.id.main_container}, {R.layout.activity_qrcode_reader, R.id.fragment_container},
            {R.layout.activity_question, R.id.content_layout}, {R.layout.activity_small_item, R.id.container},
        };
        for (int[] host : hosts) {
            View root = inflater.inflate(host[0], null, false);
            assertTrue(activity.getResources().getResourceEntryName(host[0]), root.findViewById(host[1]) instanceof ViewGroup);
        }
    }
}
