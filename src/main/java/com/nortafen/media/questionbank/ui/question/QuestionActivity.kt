/*
 * Screen that hosts a single QuestionFragment built from intent extras written by the createIntent
 * overloads. Callers must pick the overload that matches the mode. onCreate reads the mode and
 * unwraps only the extras that mode's branch needs. It passes them, together with position, search
 * history id, start method and history flag, to the matching newInstance. Back and Up presses are
 * both forwarded to the fragment, which is looked up by its tag.
 */
package com.nortafen.media.questionbank.ui.question

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit

import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.realm.Examination
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.data.realm.MiddleItem
import com.nortafen.media.questionbank.databinding.ActivityQuestionBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.smallitem.SmallItemAdapterEntity

import org.parceler.Parcels

class QuestionActivity : BaseActivity() {
    /**
     * Lazy, so the first access inflates the layout and sets it as the content view; onCreate
     * touches it through the toolbar before any fragment is added into content_layout.
     */
    private val binding: ActivityQuestionBinding by lazy {
        DataBindingUtil.setContentView<ActivityQuestionBinding>(
            this,
            R.layout.activity_question
        )
    }

    /**
     * Defaults to 9 when the intent carries no key_mode extra; onCreate dispatches on this value.
     */
    private val mode by lazy { intent.getIntExtra("key_mode", 9) }
    /**
     * The three parcel-backed items are lazy, so only the branch chosen by mode unwraps its extra;
     * an examination-mode launch never reads the large or middle item keys.
     */
    private val largeItem: LargeItem by lazy { Parcels.unwrap<LargeItem>(intent.getParcelableExtra("key_large_item")) }
    private val middleItem: MiddleItem by lazy { Parcels.unwrap<MiddleItem>(intent.getParcelableExtra("key_middle_item")) }
    private val examination: Examination by lazy { Parcels.unwrap<Examination>(intent.getParcelableExtra("key_examination_item")) }
    /**
     * Start index written by createIntent as startPosition; -1 when absent.
     */
    private val position by lazy { intent.getIntExtra("key_questions_position",-1) }
    /**
     * Missing string extras become empty strings, so a keyword-mode launch built with another
     * overload passes "" as the keyword.
     */
    private val searchHistoryId by lazy { intent.getStringExtra("key_search_history_id") ?: "" }
    private val keyword by lazy { intent.getStringExtra("key_keyword_item") ?: "" }
    private val startMethod by lazy { intent.getStringExtra("key_start_method") ?: "" }
    private val fromHistory by lazy { intent.getBooleanExtra("key_from_history",false) }

    /**
     * super is not called, so Back never finishes the activity on its own; the fragment decides,
     * and if no fragment carries the tag the press does nothing.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(QuestionFragment.TAG)
        (fragment as? QuestionFragment)?.onHomeUpClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // adding again would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            when (mode) {
                // allowStateLoss lets the commit go through even after state has been saved, at
                // the price of the transaction not being kept on restore. Count and compulsory
                // modes need the examination extra.
                SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> supportFragmentManager.commit(allowStateLoss = true) {
                    add(
                        R.id.content_layout,
                        QuestionFragment.newInstance(
                            mode,
                            examination,
                            position,
                            searchHistoryId,
                            startMethod,
                            fromHistory
                        ),
                        QuestionFragment.TAG
                    )
                }
                // Keyword mode forwards the keyword instead of an item.
                SearchHistory.MODE_KEYWORD -> supportFragmentManager.commit(allowStateLoss = true) {
                    add(
                        R.id.content_layout,
                        QuestionFragment.newInstance(
                            mode,
                            keyword,
                            position,
                            searchHistoryId,
                            startMethod,
                            fromHistory

                        ),
                        QuestionFragment.TAG
                    )
                }
                // The two immediate modes need no item at all.
                SearchHistory.MODE_IMMEDIATE1, SearchHistory.MODE_IMMEDIATE2 -> supportFragmentManager.commit(allowStateLoss = true) {
                    add(
                        R.id.content_layout,
                        QuestionFragment.newInstance(
                            mode,
                            position,
                            searchHistoryId,
                            startMethod,
                            fromHistory
                        ),
                        QuestionFragment.TAG
                    )
                }
                else -> supportFragmentManager.commit(allowStateLoss = true) {
                    // Every other mode expects both large and middle items, as written by the
                    // first createIntent overload.
                    add(
                        R.id.content_layout,
                        QuestionFragment.newInstance(
                            mode,
                            largeItem,
                            middleItem,
                            position,
                            searchHistoryId,
                            startMethod,
                            fromHistory
                        ),
                        QuestionFragment.TAG
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on each onStart, so also when the screen comes back into view.
        FirebaseAnalytics.startActiveUserMonitoring()
    }
    
    override fun onSupportNavigateUp(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(QuestionFragment.TAG)
        (fragment as? QuestionFragment)?.onHomeUpClick()
        // Reports Up as handled even when no fragment was found, so the default Up navigation
        // never runs.
        return true
    }

    companion object {
        val TAG: String = QuestionActivity::class.java.simpleName

        /**
         * Each specialized overload delegates to the base one and then adds the extra its mode
         * reads; large and middle are wrapped with Parcels so onCreate can unwrap them.
         */
        fun createIntent(context: Context, mode: Int, large: LargeItem, middle: MiddleItem, questions: List<SmallItemAdapterEntity>, startPosition: Int, searchHistoryId: String, startMethod: String, fromHistory: Boolean = false) =
            createIntent(context, mode, questions, startPosition, searchHistoryId, startMethod, fromHistory).apply {
                putExtra("key_large_item", Parcels.wrap(large))
                putExtra("key_middle_item", Parcels.wrap(middle))
            }

        fun createIntent(context: Context, mode: Int, examination: Examination, questions: List<SmallItemAdapterEntity>, startPosition: Int, searchHistoryId: String, startMethod: String, fromHistory: Boolean = false) =
            createIntent(context, mode, questions, startPosition, searchHistoryId, startMethod, fromHistory).apply {
                putExtra("key_examination_item", Parcels.wrap(examination))
            }

        fun createIntent(context: Context, mode: Int,  keyword: String, questions: List<SmallItemAdapterEntity>, startPosition: Int, searchHistoryId: String, startMethod: String, fromHistory: Boolean = false) =
            createIntent(context, mode, questions, startPosition, searchHistoryId, startMethod, fromHistory).apply {
                putExtra("key_keyword_item", keyword)
            }

        /**
         * Base overload shared by the others; it writes only the extras every mode reads.
         */
        fun createIntent(context: Context, mode: Int, questions: List<SmallItemAdapterEntity>, startPosition: Int, searchHistoryId: String, startMethod: String, fromHistory: Boolean = false) =
            Intent(context, QuestionActivity::class.java).apply {
                // The question list is not put into the intent; it is handed to
                // SmallItemAdapterEntity.setCurrentEntities while the intent is being built,
                // before the activity starts.
                SmallItemAdapterEntity.setCurrentEntities(questions)
                putExtra("key_mode", mode)
                // Read back as position, so startPosition 3 opens the fragment with position 3.
                putExtra("key_questions_position",startPosition)
                putExtra("key_search_history_id",searchHistoryId)
                putExtra("key_start_method",startMethod)
                putExtra("key_from_history",fromHistory)
            }
    }
}
