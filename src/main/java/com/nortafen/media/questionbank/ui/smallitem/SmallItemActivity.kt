/*
 * Shows a list screen for one of several search modes by placing SmallItemFragment into the
 * container. Callers build the launch Intent with a createIntent overload, which writes the mode
 * plus the extras for that mode. onCreate reads the mode and chooses the matching fragment
 * factory. The lazy properties unwrap only the extras that the chosen branch reads. The fragment
 * is added only on a fresh start, so a recreated activity does not add a second copy.
 */
package com.nortafen.media.questionbank.ui.smallitem

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.realm.Examination
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.data.realm.MiddleItem
import com.nortafen.media.questionbank.databinding.ActivitySmallItemBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.util.extension.inTransaction

import org.parceler.Parcels

class SmallItemActivity : BaseActivity() {

    /**
     * Set lazily, so the layout is inflated on first access, which is setSupportActionBar in
     * onCreate, after super.onCreate.
     */
    private val binding: ActivitySmallItemBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_small_item
        )
    }

    /**
     * If the Intent has no key_mode extra, the mode is 9, and the when below takes whichever
     * branch matches 9.
     */
    private val mode: Int by lazy { intent.getIntExtra("key_mode", 9) }
    /**
     * Unwrapped only on first read, so an Intent needs this extra only when onCreate takes a
     * branch that reads it.
     */
    private val largeItem: LargeItem by lazy { Parcels.unwrap(intent.getParcelableExtra("key_large_item")) }
    private val middleItem: MiddleItem by lazy { Parcels.unwrap(intent.getParcelableExtra("key_middle_item")) }
    private val examination: Examination by lazy {
        Parcels.unwrap(
            intent.getParcelableExtra(
                "key_examination_item"
            )
        )
    }
    /**
     * A missing keyword extra becomes the empty string rather than null.
     */
    private val keyword: String by lazy { intent.getStringExtra("key_keyword_item") ?: "" }


    /**
     * 初期表示
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ツールバー
        this.setSupportActionBar(binding.toolbar)

        // 問題一覧
        if (savedInstanceState == null) {

            // Each branch reads only the extras for its mode. For example, MODE_KEYWORD reads only
            // keyword, so largeItem, middleItem and examination are never unwrapped.
            when (mode) {
                SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> supportFragmentManager.inTransaction {
                    add(
                        R.id.container,
                        SmallItemFragment.newInstance(mode, examination),
                        SmallItemFragment.getTAG()
                    )
                }
                SearchHistory.MODE_KEYWORD -> supportFragmentManager.inTransaction {
                    add(
                        R.id.container,
                        SmallItemFragment.newInstance(mode, keyword),
                        SmallItemFragment.getTAG()
                    )
                }
                // The two immediate modes need no extra besides the mode, which matches the
                // createIntent overload that takes only a mode.
                SearchHistory.MODE_IMMEDIATE1, SearchHistory.MODE_IMMEDIATE2 -> supportFragmentManager.inTransaction {
                    add(
                        R.id.container,
                        SmallItemFragment.newInstance(mode),
                        SmallItemFragment.getTAG()
                    )
                }
                else -> supportFragmentManager.inTransaction {
                    // Any other mode reads both largeItem and middleItem, so its Intent must come
                    // from the overload that takes both.
                    add(
                        R.id.container,
                        SmallItemFragment.newInstance(mode, largeItem, middleItem),
                        SmallItemFragment.getTAG()
                    )
                }
            }


        }

    }

    /**
     * Toolbarのバックアイコンでも戻る
     */
    override fun onSupportNavigateUp(): Boolean {
        // Gives the toolbar's up arrow the same handling as the back button and reports the
        // navigation as handled.
        onBackPressed()
        return true
    }

    companion object {
        /**
         * 初期化用
         * 問題一覧
         */
        fun createIntent(
            context: Context,
            mode: Int,
            large: LargeItem,
            middle: MiddleItem
        ): Intent {
            // These key strings must match the ones the lazy properties read.
            val intent = Intent(context, SmallItemActivity::class.java)
            intent.putExtra("key_mode", mode)
            // Parcels.wrap turns the items into Parcelables so they fit into Intent extras, and
            // the lazy properties unwrap them again.
            intent.putExtra("key_large_item", Parcels.wrap(large))
            intent.putExtra("key_middle_item", Parcels.wrap(middle))
            return intent
        }

        /**
         * 初期化用
         */
        fun createIntent(context: Context, mode: Int, examination: Examination): Intent {
            // Intended for the MODE_COUNT and MODE_COMPULSORY branch, which reads only the
            // examination.
            val intent = Intent(context, SmallItemActivity::class.java)
            intent.putExtra("key_mode", mode)
            intent.putExtra("key_examination_item", Parcels.wrap(examination))
            return intent
        }

        /**
         * 初期化用
         * キーワード検索の場合
         */
        fun createIntent(context: Context, mode: Int, keyword: String): Intent {
            // Intended for MODE_KEYWORD, whose branch reads only the keyword.
            val intent = Intent(context, SmallItemActivity::class.java)
            intent.putExtra("key_mode", mode)
            intent.putExtra("key_keyword_item", keyword)
            return intent
        }

        /**
         * 初期化用
         */
        fun createIntent(context: Context, mode: Int): Intent {
            // Puts in only the mode, enough for the immediate-mode branch.
            val intent = Intent(context, SmallItemActivity::class.java)
            intent.putExtra("key_mode", mode)
            return intent
        }


    }

}
