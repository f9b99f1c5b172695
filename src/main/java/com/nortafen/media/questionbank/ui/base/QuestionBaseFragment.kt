/*
 * Lets a question screen leave the quiz after the user confirms, returning to the screen it came
 * from. stopQuestion shows a ConfirmDialog. On a false answer it runs the optional
 * beforeStopBlock, then starts the activity that getIntentForStopQuestion picks, with
 * FLAG_ACTIVITY_CLEAR_TOP set. Subclasses supply fromHistory and whichever item, examination or
 * keyword the chosen mode needs.
 */
package com.nortafen.media.questionbank.ui.base

import android.content.Intent
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.realm.Examination
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.data.realm.MiddleItem
import com.nortafen.media.questionbank.ui.dialog.ConfirmDialog
import com.nortafen.media.questionbank.ui.history.HistoryActivity
import com.nortafen.media.questionbank.ui.smallitem.SmallItemActivity
import com.nortafen.media.questionbank.util.extension.showAllowingStateLoss

abstract class QuestionBaseFragment : BaseFragment() {

    abstract val fromHistory:Boolean
    abstract val largeItem: LargeItem?
    abstract val middleItem: MiddleItem?
    abstract val examination: Examination?
    abstract val keyword:String?

    private fun getIntentForStopQuestion(type:Int):Intent{
        // Coming from a history entry always returns to HistoryActivity, whatever the type.
        if(fromHistory) return HistoryActivity.createIntent(requireContext())
        return when(type){
            // Count and compulsory modes need examination; if it is null here, !! throws
            // NullPointerException.
            SearchHistory.MODE_COUNT,SearchHistory.MODE_COMPULSORY->
                SmallItemActivity.createIntent(requireContext(),type,examination!!)
            // Type 3 passes a null keyword as "", which is what SmallItemActivity reads for a
            // missing one.
            SearchHistory.MODE_KEYWORD->
                    SmallItemActivity.createIntent(requireContext(),type,keyword ?: "")
            // The immediate modes need no extra data. Any other type falls to the last branch,
            // which requires both largeItem and middleItem to be non-null.
            SearchHistory.MODE_IMMEDIATE1,SearchHistory.MODE_IMMEDIATE2->
                    SmallItemActivity.createIntent(requireContext(),type)
            else->SmallItemActivity.createIntent(requireContext(),type,largeItem!!,middleItem!!)
        }
    }

    fun stopQuestion(type:Int,beforeStopBlock:(() -> Unit)?){
        val message = getString(R.string.dialog_stop_problem)
        val alert = ConfirmDialog.newInstance(null,message,true)
        alert.setCallBack {
            // Only a false result stops the quiz; on true the callback does nothing and the user
            // stays on the question.
            if (!it) {
                // The block runs before the new activity is started, so its work is done before
                // navigation begins.
                beforeStopBlock?.invoke()
                // With CLEAR_TOP, if the target activity is already in the task, the activities
                // above it are removed and that instance is brought back.
                val intent = getIntentForStopQuestion(type).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
        alert.showAllowingStateLoss(requireFragmentManager(), ConfirmDialog.TAG)
    }

}
