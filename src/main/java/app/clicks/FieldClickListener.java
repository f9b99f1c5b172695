/*
 * Routes clicks for views that need only a target object, with no argument, choosing behaviour by
 * an action code. Some codes call static handlers on the target's class, while others do the work
 * inline on the target's fields: flipping a date picker's input mode, clearing a text field, or
 * toggling password masking. The constructor takes the target before the code, the reverse of
 * DispatchingClickListener.
 */
package app.clicks;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import com.linecorp.linesdk.widget.LoginButton;
import com.nortafen.media.questionbank.databinding.LayoutHomeSearchItemBinding;
import com.nortafen.media.questionbank.ui.history.HistoryFragment;
import com.nortafen.media.questionbank.ui.home.HomeItemAdapter;
import com.nortafen.media.questionbank.ui.zoom.ImageZoomFragment;

public final class FieldClickListener
        implements View.OnClickListener {
    public final Object target;
    /**
     * Values 0 to 6 choose a case; anything else expands the home search view, casting target to
     * its binding.
     */
    public final int actionId;

    public FieldClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    // Routes the click to the handler selected by actionId
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                LoginButton.e((LoginButton) this.target, view);
                return;
            case 1:
                ImageZoomFragment.onCloseClicked((ImageZoomFragment) this.target,
                        view);
                return;
            case 2:
                MaterialDatePicker datePicker = (MaterialDatePicker) this.target;
                // The confirm button is enabled only when the current selection is complete, and
                // then the header toggle flips.
                datePicker.confirmButton.setEnabled(datePicker.getDateSelector()
                        .isSelectionComplete());
                datePicker.headerToggleButton.toggle();
                int inputMode = datePicker.inputMode;
                // Mode 1 becomes 0 and every other mode becomes 1, so from 0 one click gives 1 and
                // the next gives 0 again; the toggle's description and the shown picker fragment
                // are then refreshed to match.
                int newMode = 1;
                if (inputMode == 1) newMode = 0;
                datePicker.inputMode = newMode;
                datePicker.updateToggleContentDescription(datePicker.headerToggleButton);
                datePicker.startPickerFragment();
                return;
            case 3:
                ClearTextEndIconDelegate textInput = (ClearTextEndIconDelegate) this.target;
                EditText editText = textInput.editText;
                // With no attached field nothing is cleared and the icon state is not refreshed.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    textInput.refreshIconState();
                    return;
                }
                return;
            case 4:
                ((DropdownMenuEndIconDelegate) this.target).showHideDropdown();
                return;
            case 5:
                PasswordToggleEndIconDelegate passwordDelegate = (PasswordToggleEndIconDelegate) this.target;
                TextView textView = passwordDelegate.editText;
                if (textView != null) {
                    // The cursor end is read before swapping the transformation method and set
                    // again afterwards, so the caret stays where it was; a negative value means no
                    // selection and is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = passwordDelegate.editText;
                    // A field that is not currently masked gets password masking, and a masked one
                    // has masking removed.
                    if (currentTextView == null || !(currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                    } else {
                        passwordDelegate.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.refreshIconState();
                    return;
                }
                return;
            case 6:
                HistoryFragment.handleClick((HistoryFragment) this.target, view);
                return;
            default:
                HomeItemAdapter.expandSearchView((LayoutHomeSearchItemBinding)
                        this.target, view);
        }
    }
}
