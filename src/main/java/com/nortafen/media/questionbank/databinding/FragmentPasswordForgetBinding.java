/*
 * Holds the four views of the password-forget layout that callers use: the send button, the mail
 * input, its error text and the top LinearLayout. Bindings come either from inflate, which builds
 * R.layout.fragment_password_forget through inflateInternal, or from bind on an already inflated
 * view of that layout. Each overload that takes no component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart. All paths
 * therefore meet in two base-class calls.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortafen.media.questionbank.R;

@SuppressWarnings("unchecked")
public abstract class FragmentPasswordForgetBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonSend;

    @NonNull
    public final EditText editTextMail;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final TextView textMailError;

    /**
     * The fields are final and set only here, so the views stay the same for the binding's life.
     * The parameter order must match what the subclass passes.
     */
    public FragmentPasswordForgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonSend
        , EditText editTextMail
        , LinearLayout layoutTop
        , TextView textMailError
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSend = buttonSend;
        this.editTextMail = editTextMail;
        this.layoutTop = layoutTop;
        this.textMailError = textMailError;
    }

    @NonNull
    public static FragmentPasswordForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPasswordForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPasswordForgetBinding>inflateInternal(inflater, R.layout.fragment_password_forget, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPasswordForgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPasswordForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPasswordForgetBinding>inflateInternal(inflater, R.layout.fragment_password_forget, null, false, component);
    }
    @NonNull
    public static FragmentPasswordForgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPasswordForgetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPasswordForgetBinding)bind(component, view, R.layout.fragment_password_forget);
    }
}
