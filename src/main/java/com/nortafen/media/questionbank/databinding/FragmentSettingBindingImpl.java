/*
 * Concrete settings-screen binding: a static table maps each view id to a slot in a 34-entry
 * array, mapBindings fills that array from the inflated tree, and the private constructor passes
 * the slots to the parent in its parameter order. No variables or expressions are bound. The only
 * state is mDirtyFlags, which marks a pending rebind, and the included notice binding.
 * Invalidation, pending state, lifecycle owner and execution are all forwarded to that notice
 * binding. Bit 2 means the whole layout was invalidated, and bit 1 records a change the notice
 * binding reported through onFieldChange.
 */
package com.nortafen.media.questionbank.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nortafen.media.questionbank.BR;
import com.nortafen.media.questionbank.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 34 is the total slot count: index 0 is the root, 1 the container holding the include, 2
        // the notice binding, and 3 to 33 the views registered below. It must equal the count
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);

        // the notice layout is included inside the view at index 1 and bound at index 2
        sIncludes.layouts[1] = new String[] {"layout_notice"};
        sIncludes.indexes[1] = new int[] {2};
        // Paired with the layout name and slot above so the notice section is bound into slot 2.
        sIncludes.layoutIds[1] = new int[] {2131492978};
        // Views that have an id but no binding expression are found by id and stored at the given
        // slot; these slot numbers are what the private constructor reads back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutAccount, 3);
        sViewsWithIds.put(R.id.textLoginStatus, 4);
        sViewsWithIds.put(R.id.textLoginUser, 5);
        sViewsWithIds.put(R.id.layoutSerialRegistrationStatus, 6);
        sViewsWithIds.put(R.id.textSerialRegistrationStatus, 7);
        sViewsWithIds.put(R.id.textSerialRegistrationExpirationDate, 8);
        sViewsWithIds.put(R.id.textLoginMessage, 9);
        sViewsWithIds.put(R.id.layoutEtc, 10);
        sViewsWithIds.put(R.id.layoutBrowseSerialRegistration, 11);
        sViewsWithIds.put(R.id.layoutHistoryReset, 12);
        sViewsWithIds.put(R.id.layoutQuestionImageReset, 13);
        sViewsWithIds.put(R.id.layoutPush, 14);
        sViewsWithIds.put(R.id.switchPushStatus, 15);
        sViewsWithIds.put(R.id.layoutEvaluate, 16);
        sViewsWithIds.put(R.id.layoutWebSite, 17);
        sViewsWithIds.put(R.id.layoutOpenLicense, 18);
        sViewsWithIds.put(R.id.layoutPrivacyPolicy, 19);
        sViewsWithIds.put(R.id.layoutTermsOfService, 20);
        sViewsWithIds.put(R.id.layoutVersion, 21);
        sViewsWithIds.put(R.id.textVersionTitle, 22);
        sViewsWithIds.put(R.id.textVersionId, 23);
        sViewsWithIds.put(R.id.blockRestoreSerial, 24);
        sViewsWithIds.put(R.id.layoutRestoreSerial, 25);
        sViewsWithIds.put(R.id.textRestoreSerialMessage, 26);
        sViewsWithIds.put(R.id.layoutInquiry, 27);
        sViewsWithIds.put(R.id.progress, 28);
        sViewsWithIds.put(R.id.progressDownloadImageLayout, 29);
        sViewsWithIds.put(R.id.progressDownloadImage, 30);
        sViewsWithIds.put(R.id.synchronizingText, 31);
        sViewsWithIds.put(R.id.spinnerRestoreSerial, 32);
        sViewsWithIds.put(R.id.spinner, 33);
    }
    /**
     * The root and the include's parent have no entry in the id table; they are kept here so their
     * binding tags can be cleared in the constructor.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * Bit 1 marks a notice change and bit 2 a full invalidation; zero means nothing is pending.
     */
    private long mDirtyFlags;
    public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the 34-slot array the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving field id 0 for the notice binding as handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.nortafen.media.questionbank.databinding.LayoutNoticeBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            );
        // -1 sets every bit; invalidateAll below then replaces it with 2.
        this.mDirtyFlags = -1;
        // Makes this binding the notice binding's container, so rebind requests from that binding
        // are routed through this one.
        setContainedBinding(this.layoutNotice);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tags the library placed on these views to locate them during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags root with this binding so a later DataBindingUtil.getBinding on the root finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so an earlier notice bit is dropped; the
                // notice binding is invalidated directly on the next line instead.
                this.mDirtyFlags = 2;
        }
        this.layoutNotice.invalidateAll();
        // requestRebind only schedules executeBindings; no view is updated synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the child keeps its own state; a pending change there
        // counts as pending here.
        if (this.layoutNotice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the notice binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNotice((com.nortafen.media.questionbank.databinding.LayoutNoticeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNotice(com.nortafen.media.questionbank.databinding.LayoutNoticeBinding LayoutNotice, int fieldId) {
        // Only a whole-object change sets bit 1; a specific field id returns false and leaves the
        // flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding ties the included section's observers to the same lifecycle as the screen.
        this.layoutNotice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs; since nothing here is bound, the only work
            // is executing the notice binding's pending bindings.
            this.mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutNotice);
    }

}
