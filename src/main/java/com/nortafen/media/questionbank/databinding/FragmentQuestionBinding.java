/*
 * Holds typed references to the 24 views of the question layout: a ScrollView, a
 * RoundCornerProgressBar, two WebViews, four EditTexts, nine LinearLayouts, a Button and six
 * TextViews, three of which are named as buttons. Each is final and assigned once in the
 * constructor. A binding comes from inflate, which builds R.layout.fragment_question through
 * inflateInternal, or from bind on a view already showing that layout. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.nortafen.media.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.nortafen.media.questionbank.R;

@SuppressWarnings("unchecked")
public abstract class FragmentQuestionBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonAnswer;

    /**
     * buttonBack, buttonExplanation and buttonNext are TextViews, not Buttons, so only View and
     * TextView methods apply to them.
     */
    @NonNull
    public final TextView buttonBack;

    @NonNull
    public final TextView buttonExplanation;

    @NonNull
    public final TextView buttonNext;

    /**
     * editTextNumber1 to editTextNumber4 are separate fields, not an array, so code that treats
     * them alike must name each one.
     */
    @NonNull
    public final EditText editTextNumber1;

    @NonNull
    public final EditText editTextNumber2;

    @NonNull
    public final EditText editTextNumber3;

    @NonNull
    public final EditText editTextNumber4;

    @NonNull
    public final LinearLayout layoutAnswerNumber;

    @NonNull
    public final LinearLayout layoutAnswerSelect;

    @NonNull
    public final LinearLayout layoutButton;

    @NonNull
    public final LinearLayout layoutEnvironment;

    @NonNull
    public final LinearLayout layoutNumber1;

    @NonNull
    public final LinearLayout layoutNumber2;

    @NonNull
    public final LinearLayout layoutNumber3;

    @NonNull
    public final LinearLayout layoutNumber4;

    @NonNull
    public final LinearLayout layoutQuestion;

    @NonNull
    public final RoundCornerProgressBar progressQuestion;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textViewCode;

    @NonNull
    public final TextView textViewCounter1;

    @NonNull
    public final TextView textViewCounter2;

    /**
     * The two WebViews are separate instances, so settings applied to one do not carry over to the
     * other.
     */
    @NonNull
    public final WebView webViewEnvironment;

    @NonNull
    public final WebView webViewQuestion;

    /**
     * The 24 view parameters are in alphabetical order of field name, not layout order. A subclass
     * must pass them in this order, and views of the same type, such as the nine LinearLayouts,
     * would still compile if swapped.
     */
    public FragmentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonAnswer
        , TextView buttonBack
        , TextView buttonExplanation
        , TextView buttonNext
        , EditText editTextNumber1
        , EditText editTextNumber2
        , EditText editTextNumber3
        , EditText editTextNumber4
        , LinearLayout layoutAnswerNumber
        , LinearLayout layoutAnswerSelect
        , LinearLayout layoutButton
        , LinearLayout layoutEnvironment
        , LinearLayout layoutNumber1
        , LinearLayout layoutNumber2
        , LinearLayout layoutNumber3
        , LinearLayout layoutNumber4
        , LinearLayout layoutQuestion
        , RoundCornerProgressBar progressQuestion
        , ScrollView scrollView
        , TextView textViewCode
        , TextView textViewCounter1
        , TextView textViewCounter2
        , WebView webViewEnvironment
        , WebView webViewQuestion
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAnswer = buttonAnswer;
        this.buttonBack = buttonBack;
        this.buttonExplanation = buttonExplanation;
        this.buttonNext = buttonNext;
        this.editTextNumber1 = editTextNumber1;
        this.editTextNumber2 = editTextNumber2;
        this.editTextNumber3 = editTextNumber3;
        this.editTextNumber4 = editTextNumber4;
        this.layoutAnswerNumber = layoutAnswerNumber;
        this.layoutAnswerSelect = layoutAnswerSelect;
        this.layoutButton = layoutButton;
        this.layoutEnvironment = layoutEnvironment;
        this.layoutNumber1 = layoutNumber1;
        this.layoutNumber2 = layoutNumber2;
        this.layoutNumber3 = layoutNumber3;
        this.layoutNumber4 = layoutNumber4;
        this.layoutQuestion = layoutQuestion;
        this.progressQuestion = progressQuestion;
        this.scrollView = scrollView;
        this.textViewCode = textViewCode;
        this.textViewCounter1 = textViewCounter1;
        this.textViewCounter2 = textViewCounter2;
        this.webViewEnvironment = webViewEnvironment;
        this.webViewQuestion = webViewQuestion;
    }

    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload with the default component;
        // attachToRoot true adds the result to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: no parent and attachToRoot false.
        return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, null, false, component);
    }
    @NonNull
    public static FragmentQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentQuestionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID is fixed, so the view must come from fragment_question for the cast to
        // hold.
        return (FragmentQuestionBinding)bind(component, view, R.layout.fragment_question);
    }
}
