/*
 * Walks the generated R.layout fields and keeps those whose layout tag the data binding mapper
 * resolves to the same id. It inflates each one with a set-up activity as the context, so themed
 * attributes resolve. It then checks the binding's views, that the binding can be found again from
 * its root, and that no binding is left pending. The second test inflates the activity layouts
 * without binding and checks that each holds a ViewGroup under the id its fragments go into.
 */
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortafen.media.questionbank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Every layout DataBinderMapperImpl maps inflates through DataBindingUtil into its binding class,
 * with every view and included layout the binding holds found.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutBindsAllItsViews() throws IllegalAccessException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The parent lends layout params during inflation; because attachToRoot is false, nothing
        // is ever added to it.
        ViewGroup parent = new FrameLayout(activity);
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            int layoutId = layout.getInt(null);
            // Data binding tags a layout's root as layout/<name>_0, so the mapper returns this
            // layout's id only when it generates a binding for it; any other layout is skipped.
            String tag = "layout/" + layout.getName() + "_0";
            if (DataBindingUtil.sMapper.getLayoutId(tag) != layoutId) {
                continue;
            }
            mapped++;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            assertNotNull(tag, binding);
            // The generated base class declares a public field for each view with an id and each
            // included binding, and all must be non-null after inflation.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(tag + " " + field.getName(), field.get(binding));
                }
            }
            // Binding the root again must return the same object, so the binding can be recovered
            // from its root view.
            assertSame(tag, binding, DataBindingUtil.bind(binding.getRoot()));
            // Idling runs any rebind the binding has scheduled; after that, nothing may be
            // pending.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(tag, binding.hasPendingBindings());
        }
        // 62 is the number of layouts with bindings: adding or removing a data binding layout
        // changes it.
        assertEquals(62, mapped);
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
            {R.layout.activity_setting, R.id.fragment_container}, {R.layout.activity_web, R.id.fragment_container},
            {R.layout.activity_zoom_image, R.id.fragment_container},
        };
        for (int[] host : hosts) {
            // findViewById gives null when the id is missing, and null fails the instanceof check.
            View root = inflater.inflate(host[0], null, false);
            assertTrue(activity.getResources().getResourceEntryName(host[0]), root.findViewById(host[1]) instanceof ViewGroup);
        }
    }
}
