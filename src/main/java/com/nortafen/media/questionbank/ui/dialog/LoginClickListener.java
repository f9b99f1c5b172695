/*
 * One View.OnClickListener type for two login buttons: it forwards the stored DialogCallback, the
 * AlertDialog and the clicked view to LoginDialog's new-login or old-login handler, chosen by the
 * int from the constructor.
 */
package com.nortafen.media.questionbank.ui.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
   public final int kind;
   public final LoginDialog.DialogCallback callback;
   public final AlertDialog dialog;

   public LoginClickListener(LoginDialog.DialogCallback dialogCallback, AlertDialog alertDialog, int i) {
      this.kind = i;
      this.callback = dialogCallback;
      this.dialog = alertDialog;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      // Kind 0 takes the new-login path; every other value takes the old-login path.
      switch (this.kind) {
         case 0:
            LoginDialog.onNewLoginClick(this.callback, this.dialog, view);
            break;
         default:
            LoginDialog.onOldLoginClick(this.callback, this.dialog, view);
            break;
      }
   }
}
