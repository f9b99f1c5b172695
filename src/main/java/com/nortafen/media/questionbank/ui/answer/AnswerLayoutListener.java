/*
 * One OnGlobalLayoutListener type that, on each layout pass, calls one of three static scroll
 * methods on AnswerFragment for the stored fragment, picked by the int given to the constructor.
 */
package com.nortafen.media.questionbank.ui.answer;

import android.view.ViewTreeObserver;

public final class AnswerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final int kind;
   public final AnswerFragment fragment;

   public AnswerLayoutListener(AnswerFragment answerFragment, int i) {
      this.kind = i;
      this.fragment = answerFragment;
   }

   @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
   public final void onGlobalLayout() {
      // This runs on every global layout pass while the listener is registered, so the chosen
      // scroll may repeat; kinds other than 0 and 1 scroll the answer.
      switch (this.kind) {
         case 0:
            AnswerFragment.scrollQuestionToTop(this.fragment);
            break;
         case 1:
            AnswerFragment.scrollEnvironmentToTop(this.fragment);
            break;
         default:
            AnswerFragment.scrollAnswerToTop(this.fragment);
            break;
      }
   }
}
