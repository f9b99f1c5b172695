/*
 * One View.OnClickListener type that closes an AlertDialog through either LoginDialog's or
 * ReLoginDialog's close handler, chosen by the int given to the constructor.
 */
package com.nortafen.media.questionbank.ui.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class ReLoginClickListener implements View.OnClickListener {
   public final int kind;
   public final AlertDialog dialog;

   public ReLoginClickListener(AlertDialog alertDialog, int i) {
      this.kind = i;
      this.dialog = alertDialog;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      // Kind 0 uses LoginDialog's handler and every other value uses ReLoginDialog's, with the
      // same dialog and view in both cases.
      switch (this.kind) {
         case 0:
            LoginDialog.onCloseClick(this.dialog, view);
            break;
         default:
            ReLoginDialog.onCloseClick(this.dialog, view);
            break;
      }
   }
}
