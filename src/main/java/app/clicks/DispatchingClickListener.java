/*
 * Lets one click listener class serve several screens: each instance stores an action code, a
 * target object and an argument, and onClick casts the two objects to the types that code expects
 * and passes them, with the clicked view, to a static handler. The caller must pair each code with
 * matching target and argument types, or the casts fail with ClassCastException.
 */
package app.clicks;

import android.app.AlertDialog;
import android.view.View;

import com.linecorp.linesdk.widget.LoginButton;
import com.nortafen.media.questionbank.data.realm.Examination;
import com.nortafen.media.questionbank.data.realm.MiddleItem;
import com.nortafen.media.questionbank.databinding.FragmentWebBinding;
import com.nortafen.media.questionbank.ui.dialog.ReLoginDialog;
import com.nortafen.media.questionbank.ui.largeitem.CounterLargeItemAdapter;
import com.nortafen.media.questionbank.ui.middleitem.MiddleItemAdapter;
import com.nortafen.media.questionbank.ui.question.QuestionFragment;
import com.nortafen.media.questionbank.ui.smallitem.SmallItemAdapterEntity;
import com.nortafen.media.questionbank.ui.web.WebFragment;

public final class DispatchingClickListener
        implements View.OnClickListener {
    /**
     * Codes 0 to 4 pick specific handlers; any other value, negatives included, falls through to
     * the web page reload handler.
     */
    public final int actionId;
    public final Object target;
    public final Object argument;

    public DispatchingClickListener(int actionId, Object target, Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    // Routes the click to the handler selected by actionId
    @Override
    public final void onClick(View view) {
        // Each case returns right after its handler, so exactly one handler runs per click; for
        // example actionId 3 casts target to MiddleItemAdapter and argument to MiddleItem.
        switch (this.actionId) {
            case 0:
                LoginButton.f(
                        (LoginButton) this.target,
                        (View.OnClickListener) this.argument,
                        view);
                return;
            case 1:
                ReLoginDialog.onLoginClick((ReLoginDialog.DialogCallback)
                                this.target,
                        (AlertDialog) this.argument,
                        view);
                return;
            case 2:
                CounterLargeItemAdapter.onItemClick(
                        (CounterLargeItemAdapter) this.target,
                        (Examination) this.argument,
                        view);
                return;
            case 3:
                MiddleItemAdapter.onItemContainerClick((MiddleItemAdapter)
                                this.target,
                        (MiddleItem) this.argument,
                        view);
                return;
            case 4:
                QuestionFragment.onSubmitNumberAnswer(
                        (QuestionFragment) this.target,
                        (SmallItemAdapterEntity) this.argument,
                        view);
                return;
            default:
                WebFragment.onReloadClick(
                        (WebFragment) this.target,
                        (FragmentWebBinding) this.argument,
                        view);
        }
    }
}
