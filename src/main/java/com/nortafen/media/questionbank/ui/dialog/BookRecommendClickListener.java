/*
 * One View.OnClickListener type for the two buttons of a book recommendation dialog. It keeps the
 * callback and the AlertDialog and passes both, with the clicked view, to the positive or negative
 * handler on BookRecommendDialog.Companion, chosen by the int from the constructor.
 */
package com.nortafen.media.questionbank.ui.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class BookRecommendClickListener implements View.OnClickListener {
   public final int kind;
   public final BookRecommendDialogCallback callback;
   public final AlertDialog dialog;

   public BookRecommendClickListener(BookRecommendDialogCallback bookRecommendDialogCallback, AlertDialog alertDialog, int i) {
      this.kind = i;
      this.callback = bookRecommendDialogCallback;
      this.dialog = alertDialog;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      // Kind 0 is the positive button; every other value is handled as negative.
      switch (this.kind) {
         case 0:
            BookRecommendDialog.Companion.onPositiveClick(this.callback, this.dialog, view);
            break;
         default:
            BookRecommendDialog.Companion.onNegativeClick(this.callback, this.dialog, view);
            break;
      }
   }
}
