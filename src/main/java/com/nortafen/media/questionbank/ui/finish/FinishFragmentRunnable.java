/*
 * Wraps a FinishFragment task in a Runnable so it can be handed to code that takes one. Kind 0
 * runs setupSmallItemGrid and any other kind runs updateProgress, each with only the fragment.
 */
package com.nortafen.media.questionbank.ui.finish;

/**
 * Runnable posted by {@link FinishFragment}; {@code kind} selects the task.
 */
public final class FinishFragmentRunnable implements Runnable {

    public final int kind;

    public final FinishFragment fragment;

    public FinishFragmentRunnable(FinishFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                FinishFragment.setupSmallItemGrid(fragment);
                break;

            default:
                FinishFragment.updateProgress(fragment);
                break;
        }
    }
}
