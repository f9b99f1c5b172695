/*
 * Opens the answer screen. The companion's createIntent overloads pack the launch arguments into
 * Intent extras under string keys, and the activity reads them back lazily to build one
 * AnswerFragment. Three overloads each add one mode-specific payload (large and middle items, an
 * examination, or a keyword) and then delegate to the common overload for the shared extras. On
 * first creation, onCreate picks the AnswerFragment.newInstance variant by the mode extra. The
 * overload used to launch must therefore match the mode passed, and every key written in the
 * companion must stay identical to the key read below.
 */
package com.nortafen.media.questionbank.ui.answer

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit

import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.realm.Examination
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.data.realm.MiddleItem
import com.nortafen.media.questionbank.data.realm.Question
import com.nortafen.media.questionbank.databinding.ActivityAnswerBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity

import org.parceler.Parcels

class AnswerActivity : BaseActivity() {

    companion object {

        val TAG: String = AnswerActivity::class.java.simpleName

        /**
         * Builds the shared extras through the common overload, then adds the large and middle
         * items on top, so both sets travel in one Intent; onCreate reads these two only in its
         * else branch.
         */
        fun createIntent(
                context: Context,
                mode: Int,
                large: LargeItem,
                middle: MiddleItem,
                question: Question?,
                history: History?,
                positionInfoEntity: PositionInfoEntity,
                startMethod: String,
                fromHistory: Boolean,
                fromFinish: Boolean = false): Intent {
            val intent = createIntent(
                    context,
                    mode,
                    question,
                    history,
                    positionInfoEntity,
                    startMethod,
                    fromHistory,
                    fromFinish
            )
            intent.putExtra("key_large_item", Parcels.wrap(large))
            intent.putExtra("key_middle_item", Parcels.wrap(middle))
            return intent
        }

        /**
         * Adds the examination payload, which onCreate reads only for MODE_COUNT and
         * MODE_COMPULSORY.
         */
        fun createIntent(
                context: Context,
                mode: Int,
                examination: Examination,
                question: Question?,
                history: History?,
                positionInfoEntity: PositionInfoEntity,
                startMethod: String,
                fromHistory: Boolean,
                fromFinish: Boolean = false): Intent {
            val intent = createIntent(
                    context,
                    mode,
                    question,
                    history,
                    positionInfoEntity,
                    startMethod,
                    fromHistory,
                    fromFinish
            )
            intent.putExtra("key_examination_item", Parcels.wrap(examination))
            return intent
        }

        /**
         * Adds the keyword, which onCreate reads only for MODE_KEYWORD.
         */
        fun createIntent(
                context: Context,
                mode: Int,
                keyword: String,
                question: Question?,
                history: History?,
                positionInfoEntity: PositionInfoEntity,
                startMethod: String,
                fromHistory: Boolean,
                fromFinish: Boolean = false): Intent {
            val intent = createIntent(
                    context,
                    mode,
                    question,
                    history,
                    positionInfoEntity,
                    startMethod,
                    fromHistory,
                    fromFinish
            )
            intent.putExtra("key_keyword_item", keyword)
            return intent
        }

        /**
         * Common overload that every other overload delegates to. Question and history may be null
         * and are wrapped as given. On its own it serves MODE_IMMEDIATE1 and MODE_IMMEDIATE2,
         * which need no further payload; fromFinish defaults to false.
         */
        fun createIntent(
                context: Context,
                mode: Int,
                question: Question?,
                history: History?,
                positionInfoEntity: PositionInfoEntity,
                startMethod: String,
                fromHistory: Boolean,
                fromFinish: Boolean = false): Intent {
            val intent = Intent(context, AnswerActivity::class.java)
            intent.run {
                putExtra("key_mode", mode)
                putExtra("key_questions_item", Parcels.wrap(question))
                putExtra("key_history_item", Parcels.wrap(history))
                putExtra("key_position_info_item", Parcels.wrap(positionInfoEntity))
                putExtra("key_start_method", startMethod)
                putExtra("key_from_history", fromHistory)
                putExtra("key_from_finish", fromFinish)
            }
            return intent
        }
    }

    /**
     * The layout is inflated and set as content view on first access, which happens at
     * setSupportActionBar in onCreate, after super.onCreate.
     */
    private val binding: ActivityAnswerBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_answer)
    }

    /**
     * Falls back to 9 when the extra is absent; any value not matched in onCreate's when takes the
     * else branch.
     */
    private val mode: Int by lazy { intent.getIntExtra("key_mode", 9) }

    /**
     * Each payload is unwrapped only on first read, so a launch touches only the extras its mode
     * branch uses. For example, in MODE_KEYWORD the large, middle and examination extras are never
     * read.
     */
    private val largeItem: LargeItem by lazy {
        Parcels.unwrap(
                intent.getParcelableExtra("key_large_item")
        )
    }

    private val middleItem: MiddleItem by lazy {
        Parcels.unwrap(
                intent.getParcelableExtra("key_middle_item")
        )
    }

    private val examination: Examination by lazy {
        Parcels.unwrap(
                intent.getParcelableExtra("key_examination_item")
        )
    }

    private val question: Question by lazy {
        Parcels.unwrap(
                intent.getParcelableExtra("key_questions_item")
        )
    }

    private val history: History by lazy {
        Parcels.unwrap(
                intent.getParcelableExtra("key_history_item")
        )
    }

    private val positionInfoEntity: PositionInfoEntity by lazy {
        Parcels.unwrap(
                intent.getParcelableExtra("key_position_info_item")
        )
    }

    /**
     * A missing keyword becomes an empty string rather than null, and the same holds for the start
     * method below.
     */
    private val keyword: String by lazy { intent.getStringExtra("key_keyword_item") ?: "" }

    private val startMethod: String by lazy { intent.getStringExtra("key_start_method") ?: "" }

    private val fromHistory: Boolean by lazy { intent.getBooleanExtra("key_from_history", false) }

    private val fromFinish: Boolean by lazy { intent.getBooleanExtra("key_from_finish", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // Runs only on first creation. After recreation the FragmentManager restores the fragment
        // it already holds, and adding again would stack a second AnswerFragment in the same
        // container.
        savedInstanceState ?: run {
            when (mode) {
                SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> {
                    // allowStateLoss lets the commit proceed instead of throwing if the activity
                    // state has already been saved.
                    supportFragmentManager.commit(allowStateLoss = true) {
                        add(
                                R.id.fragment_container,
                                AnswerFragment.newInstance(mode, examination, question, history, positionInfoEntity, startMethod, fromHistory, fromFinish),
                                AnswerFragment.TAG
                        )
                    }
                }
                SearchHistory.MODE_KEYWORD -> {
                    supportFragmentManager.commit(allowStateLoss = true) {
                        add(
                                R.id.fragment_container,
                                AnswerFragment.newInstance(mode, keyword, question, history, positionInfoEntity, startMethod, fromHistory, fromFinish),
                                AnswerFragment.TAG
                        )
                    }
                }
                SearchHistory.MODE_IMMEDIATE1, SearchHistory.MODE_IMMEDIATE2 -> {
                    supportFragmentManager.commit(allowStateLoss = true) {
                        add(
                                R.id.fragment_container,
                                AnswerFragment.newInstance(mode, question, history, positionInfoEntity, startMethod, fromHistory, fromFinish),
                                AnswerFragment.TAG
                        )
                    }
                }
                else -> {
                    // Any mode not matched above takes this branch, including the fallback 9, and
                    // it relies on the large and middle items being present in the Intent.
                    supportFragmentManager.commit(allowStateLoss = true) {
                        add(
                                R.id.fragment_container,
                                AnswerFragment.newInstance(mode, largeItem, middleItem, question, history, positionInfoEntity, startMethod, fromHistory, fromFinish),
                                AnswerFragment.TAG
                        )
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, including returns from the background, not only on first
        // creation.
        FirebaseAnalytics.startActiveUserMonitoring()
    }

    /**
     * Makes the toolbar Up arrow act like the back button; returning true reports the navigation
     * as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
