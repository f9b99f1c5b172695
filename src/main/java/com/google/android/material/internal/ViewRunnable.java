/*
 * Runnable that acts on one view in one of two modes, fixed by which constructor built it. Mode 0
 * shows the soft keyboard for the view. When forced is set, it first looks for a window insets
 * controller and calls showIme. Otherwise, or when no controller is found, it asks the
 * InputMethodManager service to show input. Mode 1 passes forced to a view extension that sets the
 * view's clickable state.
 */
package com.google.android.material.internal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.nortafen.media.questionbank.util.extension.ViewExtensionsKt;

import java.util.WeakHashMap;

import contextcompat.ContextHelper;
import viewcompat.InsetsControllerCompat;
import viewcompat.InsetsHelper;
import viewcompat.ViewTagStore;

public final class ViewRunnable implements Runnable {
    public final View view;
    /**
     * The one-argument constructor sets 0 and the two-argument one sets 1; run treats any value
     * other than 0 as mode 1.
     */
    public final int mode;
    public final boolean forced;

    public ViewRunnable(View view, boolean z) {
        this.mode = 1;
        this.view = view;
        this.forced = z;
    }

    public ViewRunnable(View view) {
        this.mode = 0;
        this.view = view;
        this.forced = false;
    }

    @Override
    public final void run() {
        boolean forced = this.forced;
        View view = this.view;
        switch (this.mode) {
            case 0:
                if (forced) {
                    // Ensures the view helper class is initialized.
                    WeakHashMap viewMap = ViewTagStore.viewMap;
                    InsetsControllerCompat controller;
                    // Below API 30 the controller is built from the hosting activity's window;
                    // from 30 on, the helper gets it straight from the view.
                    if (Build.VERSION.SDK_INT < 30) {
                        // Walk up the context wrappers to find the hosting activity's window.
                        Context context = view.getContext();
                        while (true) {
                            if (context instanceof ContextWrapper) {
                                if (!(context instanceof Activity)) {
                                    context = ((ContextWrapper) context).getBaseContext();
                                    continue;
                                }
                                Window window = ((Activity) context).getWindow();
                                if (window != null) {
                                    controller = new InsetsControllerCompat(window, view);
                                    break;
                                }
                            }
                            // Reached when the chain ends at a context that is not a wrapper, or
                            // when the activity has no window; a null controller falls through to
                            // the InputMethodManager call.
                            controller = null;
                            break;
                        }
                    } else {
                        controller = InsetsHelper.getInsetsController(view);
                    }
                    if (controller != null) {
                        controller.impl.showIme();
                        return;
                    }
                }
                ContextHelper.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            default:
                ViewExtensionsKt.setClickableState(view, forced);
                return;
        }
    }
}
