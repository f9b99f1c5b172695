/*
 * Hosts the search-history screen: it sets the data-bound layout, uses its toolbar as the action
 * bar and places one HistoryFragment in the container on first creation. Up navigation is treated
 * as a back press.
 */
package com.nortafen.media.questionbank.ui.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.databinding.ActivityHistoryBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity

class HistoryActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, HistoryActivity::class.java)
        }
    }


    /**
     * Lazy, so the layout is inflated and set as content on first access, which is the toolbar
     * lookup in onCreate.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ActivityHistoryBinding>(this, R.layout.activity_history) }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        // With saved state the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, HistoryFragment.newInstance(), HistoryFragment.TAG)
                    .commitAllowingStateLoss()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
