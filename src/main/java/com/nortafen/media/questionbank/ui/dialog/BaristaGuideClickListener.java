/*
 * One View.OnClickListener type for two buttons of a BaristaGuideDialog: the int from the
 * constructor chooses between its settings handler and its close handler, each given the dialog
 * and the view.
 */
package com.nortafen.media.questionbank.ui.dialog;

import android.view.View;

public final class BaristaGuideClickListener implements View.OnClickListener {
   public final int kind;
   public final BaristaGuideDialog dialog;

   public BaristaGuideClickListener(BaristaGuideDialog baristaGuideDialog, int i) {
      this.kind = i;
      this.dialog = baristaGuideDialog;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      // Kind 0 opens settings; every other value is treated as close.
      switch (this.kind) {
         case 0:
            BaristaGuideDialog.onSettingClick(this.dialog, view);
            break;
         default:
            BaristaGuideDialog.onCloseClick(this.dialog, view);
            break;
      }
   }
}
