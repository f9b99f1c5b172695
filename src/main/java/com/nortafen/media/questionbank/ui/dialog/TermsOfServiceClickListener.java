/*
 * One View.OnClickListener type for the two buttons of a TermsOfServiceDialog, which sends the
 * dialog and the clicked view to its agree or back handler according to the int from the
 * constructor.
 */
package com.nortafen.media.questionbank.ui.dialog;

import android.view.View;

public final class TermsOfServiceClickListener implements View.OnClickListener {
   public final int kind;
   public final TermsOfServiceDialog dialog;

   public TermsOfServiceClickListener(TermsOfServiceDialog termsOfServiceDialog, int i) {
      this.kind = i;
      this.dialog = termsOfServiceDialog;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      // Kind 0 means agree; every other value is handled as back.
      switch (this.kind) {
         case 0:
            TermsOfServiceDialog.onAgreeClick(this.dialog, view);
            break;
         default:
            TermsOfServiceDialog.onBackClick(this.dialog, view);
            break;
      }
   }
}
