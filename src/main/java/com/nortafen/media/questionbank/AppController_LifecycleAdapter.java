/*
 * Forwards lifecycle events to an AppController. ON_START calls onAppStart and ON_STOP calls
 * onAppStop; every other event, and every onAny pass, calls nothing.
 */
package com.nortafen.media.questionbank;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppController_LifecycleAdapter implements GeneratedAdapter {
    final AppController mReceiver;

    public AppController_LifecycleAdapter(AppController appController) {
        mReceiver = appController;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the call goes straight through; a logger's approveCall can refuse it,
            // so the same method is not run twice for one event.
            if (!hasLogger || logger.approveCall("onAppStart", 1)) {
                mReceiver.onAppStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onAppStop", 1)) {
                mReceiver.onAppStop();
            }
        }
    }
}
