/*
 * One View.OnClickListener type for three buttons of an AnswerFragment: the int given to the
 * constructor selects which static AnswerFragment handler gets the fragment and the clicked view.
 */
package com.nortafen.media.questionbank.ui.answer;

import android.view.View;

public final class AnswerClickListener implements View.OnClickListener {
   public final int kind;
   public final AnswerFragment fragment;

   public AnswerClickListener(AnswerFragment answerFragment, int i) {
      this.kind = i;
      this.fragment = answerFragment;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      // Kind 0 shows the confirm dialog and 1 finishes with an OK result; every other value,
      // including negatives, takes the cancel path.
      switch (this.kind) {
         case 0:
            AnswerFragment.showConfirmDialog(this.fragment, view);
            break;
         case 1:
            AnswerFragment.finishWithResultOk(this.fragment, view);
            break;
         default:
            AnswerFragment.finishWithCancel(this.fragment, view);
            break;
      }
   }
}
