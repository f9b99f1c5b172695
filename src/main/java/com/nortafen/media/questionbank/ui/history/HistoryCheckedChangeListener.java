/*
 * Forwards a checked-state change to a static handler in one of three fragment classes. It passes
 * only the button and the new state, since no fragment reference is held. Kind 0 goes to
 * HistoryFragment, 1 to the push switch handler in SettingFragment, and any other value to the
 * exercise switch handler in SmallItemFragment.
 */
package com.nortafen.media.questionbank.ui.history;

import android.widget.CompoundButton;

import com.nortafen.media.questionbank.ui.setting.SettingFragment;
import com.nortafen.media.questionbank.ui.smallitem.SmallItemFragment;

/**
 * Checked-change listener shared by several fragments; {@code kind} selects the handler.
 */
public final class HistoryCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    public HistoryCheckedChangeListener(int kind) {
        this.kind = kind;
    }

    @Override  // android.widget.CompoundButton$OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 0:
                HistoryFragment.onHistoryCheckedChanged(button, checked);
                break;

            case 1:
                SettingFragment.onPushSwitchChanged(button, checked);
                break;

            default:
                SmallItemFragment.onExerciseSwitchChanged(button, checked);
                break;
        }
    }
}
