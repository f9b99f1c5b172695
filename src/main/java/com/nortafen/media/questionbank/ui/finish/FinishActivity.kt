/*
 * Hosts a single FinishFragment in layoutFragment, choosing which FinishFragment.newInstance
 * overload to call from the mode carried in the launching intent. The companion's createIntent
 * overloads build that intent: each adds the extras its variant needs on top of a shared base that
 * stores mode, search history id and the from-history flag. That base also hands the question list
 * to SmallItemAdapterEntity.setCurrentEntities instead of putting it in the intent. Extras are
 * read lazily, so onCreate only unwraps the ones its chosen branch uses. Back and toolbar up both
 * let the fragment react through onBackPress before the activity's default back handling runs.
 */
package com.nortafen.media.questionbank.ui.finish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.realm.Examination
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.data.realm.MiddleItem
import com.nortafen.media.questionbank.databinding.ActivityFinishBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.smallitem.SmallItemAdapterEntity
import org.parceler.Parcels

class FinishActivity : BaseActivity() {

    /**
     * setContentView runs on the first access of binding, which is setSupportActionBar in
     * onCreate, after super.onCreate.
     */
    private val binding: ActivityFinishBinding by lazy { DataBindingUtil.setContentView<ActivityFinishBinding>(this, R.layout.activity_finish) }

    /**
     * When no mode extra is present, mode falls back to 9.
     */
    private val mode by lazy { intent.getIntExtra(KEY_MODE, 9) }
    /**
     * Parcels.unwrap restores objects wrapped by Parcels.wrap in createIntent; these three are
     * read only in the onCreate branches that pass them on.
     */
    private val largeItem: LargeItem by lazy { Parcels.unwrap<LargeItem>(intent.getParcelableExtra(KEY_LARGE_ITEM)) }
    private val middleItem: MiddleItem by lazy { Parcels.unwrap<MiddleItem>(intent.getParcelableExtra(KEY_MIDDLE_ITEM)) }
    private val examination: Examination by lazy { Parcels.unwrap<Examination>(intent.getParcelableExtra(KEY_EXAMINATION_ITEM)) }
    /**
     * A missing keyword or search history id becomes an empty string rather than null.
     */
    private val keyword: String by lazy { intent.getStringExtra(KEY_KEYWORD_ITEM) ?: "" }
    private val searchHistoryId: String by lazy { intent.getStringExtra(KEY_SEARCH_HISTORY_ID) ?: "" }
    private val fromHistory: Boolean by lazy { intent.getBooleanExtra(KEY_FROM_HISTORY, false) }

    override fun onBackPressed() {
        // The cast is nullable, so if no FinishFragment carries the tag, only the default back
        // handling runs.
        val fragment = supportFragmentManager.findFragmentByTag(FinishFragment.TAG) as? FinishFragment
        fragment?.onBackPress()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing FinishFragment, and adding again would stack a second one under the same
        // tag.
        if (savedInstanceState == null) {
            when (mode) {
                // Count and compulsory modes pass the examination, keyword mode the keyword, the
                // two immediate modes neither, and every other mode, including unknown values, the
                // large and middle items.
                SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> {
                    // allowStateLoss lets the commit go through even after state has been saved,
                    // at the cost of the transaction possibly not being restored.
                    supportFragmentManager.commit(allowStateLoss = true) {
                        add(R.id.layoutFragment, FinishFragment.newInstance(mode, examination, searchHistoryId, fromHistory), FinishFragment.TAG)
                    }
                }
                SearchHistory.MODE_KEYWORD -> {
                    supportFragmentManager.commit(allowStateLoss = true) {
                        add(R.id.layoutFragment, FinishFragment.newInstance(mode, keyword, searchHistoryId, fromHistory), FinishFragment.TAG)
                    }
                }
                SearchHistory.MODE_IMMEDIATE1, SearchHistory.MODE_IMMEDIATE2 -> {
                    supportFragmentManager.commit(allowStateLoss = true) {
                        add(R.id.layoutFragment, FinishFragment.newInstance(mode, searchHistoryId, fromHistory), FinishFragment.TAG)
                    }
                }
                else -> {
                    supportFragmentManager.commit(allowStateLoss = true) {
                        add(R.id.layoutFragment, FinishFragment.newInstance(mode, largeItem, middleItem, searchHistoryId, fromHistory), FinishFragment.TAG)
                    }
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Toolbar up goes through the same path as the system back button, so the fragment is
        // notified either way.
        onBackPressed()
        return true
    }

    companion object {
        private const val KEY_MODE = "key_mode"
        private const val KEY_LARGE_ITEM = "key_large_item"
        private const val KEY_MIDDLE_ITEM = "key_middle_item"
        private const val KEY_EXAMINATION_ITEM = "key_examination_item"
        private const val KEY_KEYWORD_ITEM = "key_keyword_item"
        private const val KEY_SEARCH_HISTORY_ID = "key_search_history_id"
        private const val KEY_FROM_HISTORY = "key_from_history"

        /**
         * onCreate reads the large and middle extras only in its else branch, for modes other than
         * count, compulsory, keyword and the two immediate ones.
         */
        fun createIntent(context: Context, mode: Int, large: LargeItem, middle: MiddleItem, questions: MutableList<SmallItemAdapterEntity>, searchHistoryId: String, fromHistory: Boolean): Intent {
            return createIntent(context, mode, questions, searchHistoryId, fromHistory).apply {
                putExtra(KEY_LARGE_ITEM, Parcels.wrap(large))
                putExtra(KEY_MIDDLE_ITEM, Parcels.wrap(middle))
            }
        }

        /**
         * onCreate reads the examination extra only for count and compulsory modes.
         */
        fun createIntent(context: Context, mode: Int, examination: Examination, questions: MutableList<SmallItemAdapterEntity>, searchHistoryId: String, fromHistory: Boolean): Intent {
            return createIntent(context, mode, questions, searchHistoryId, fromHistory).apply {
                putExtra(KEY_EXAMINATION_ITEM, Parcels.wrap(examination))
            }
        }

        /**
         * The keyword extra is read back only in keyword mode.
         */
        fun createIntent(context: Context, mode: Int, keyword: String, questions: MutableList<SmallItemAdapterEntity>, searchHistoryId: String, fromHistory: Boolean): Intent {
            return createIntent(context, mode, questions, searchHistoryId, fromHistory).apply {
                putExtra(KEY_KEYWORD_ITEM, keyword)
            }
        }

        /**
         * Every other overload goes through here, so the questions always travel through
         * setCurrentEntities rather than as an extra, and the intent itself carries only mode,
         * search history id and the from-history flag plus whatever the caller adds.
         */
        fun createIntent(context: Context, mode: Int, questions: MutableList<SmallItemAdapterEntity>, searchHistoryId: String, fromHistory: Boolean): Intent {

            SmallItemAdapterEntity.setCurrentEntities(questions)
            return Intent(context, FinishActivity::class.java).apply {
                putExtra(KEY_MODE, mode)
                putExtra(KEY_SEARCH_HISTORY_ID, searchHistoryId)
                putExtra(KEY_FROM_HISTORY, fromHistory)
            }
        }
    }
}
