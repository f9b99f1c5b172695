/*
 * Runs a scroll step on FinishFragment each time the view tree reports a global layout pass, and
 * the kind picks the step. Kind 0 scrolls to the small item grid, 1 to the finish image, and any
 * other value to the root layout. Each handler gets only the fragment, because the callback
 * supplies no arguments.
 */
package com.nortafen.media.questionbank.ui.finish;

import android.view.ViewTreeObserver;

/**
 * Global layout listener for {@link FinishFragment}; {@code kind} selects the handler.
 */
public final class FinishFragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;

    public final FinishFragment fragment;

    public FinishFragmentLayoutListener(FinishFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // android.view.ViewTreeObserver$OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                FinishFragment.scrollToSmallItemGrid(fragment);
                break;

            case 1:
                FinishFragment.scrollToImageFinish(fragment);
                break;

            default:
                FinishFragment.scrollToRootLayout(fragment);
                break;
        }
    }
}
