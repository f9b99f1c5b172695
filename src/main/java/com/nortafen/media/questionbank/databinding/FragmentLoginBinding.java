/*
 * Exposes the views of R.layout.fragment_login as final fields: the mail and password inputs, one
 * text view under each for its error, three buttons and the forgotten-password text. inflate
 * creates the layout, while bind wraps a view already inflated from it. Both paths pass
 * R.layout.fragment_login to ViewDataBinding, whose mapper picks the concrete subclass. That
 * subclass locates the views and hands them to the constructor in the order the constructor
 * declares.
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortafen.media.questionbank.R;

/**
 * Typed holder for R.layout.fragment_login. Each field is a view (or included binding) of the layout, set once
 * in the constructor.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

    /**
     * Parameters come in alphabetical order of view id, not layout order, so a subclass must pass
     * each view in exactly this position. Swapping two of the same type, such as the two error
     * TextViews or two Buttons, would still compile but bind the wrong view.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonApple
        , android.widget.Button buttonLine
        , android.widget.Button buttonLogin
        , android.widget.EditText editTextMail
        , android.widget.EditText editTextPassword
        , android.widget.TextView textMailError
        , android.widget.TextView textPasswordError
        , android.widget.TextView textViewPasswordForget
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonApple = buttonApple;
        this.buttonLine = buttonLine;
        this.buttonLogin = buttonLogin;
        this.editTextMail = editTextMail;
        this.editTextPassword = editTextPassword;
        this.textMailError = textMailError;
        this.textPasswordError = textPasswordError;
        this.textViewPasswordForget = textViewPasswordForget;
    }
    @NonNull
    public final android.widget.Button buttonApple;
    @NonNull
    public final android.widget.Button buttonLine;
    @NonNull
    public final android.widget.Button buttonLogin;
    @NonNull
    public final android.widget.EditText editTextMail;
    @NonNull
    public final android.widget.EditText editTextPassword;
    @NonNull
    public final android.widget.TextView textMailError;
    @NonNull
    public final android.widget.TextView textPasswordError;
    @NonNull
    public final android.widget.TextView textViewPasswordForget;
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a fragment_login layout; the layout id travels along so the
     * mapper can choose the matching binding class.
     */
    public static FragmentLoginBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentLoginBinding)bind(bindingComponent, view, R.layout.fragment_login);
    }
}
