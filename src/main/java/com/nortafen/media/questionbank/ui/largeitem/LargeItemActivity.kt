/*
 * Hosts LargeItemFragment under a toolbar and hands it the mode and the optional keyword from the
 * launching intent. createIntent writes both extras, and the activity reads them back through lazy
 * properties.
 */
package com.nortafen.media.questionbank.ui.largeitem

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.databinding.ActivityLargeItemBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity

class LargeItemActivity : BaseActivity() {

    companion object {

        /**
         * With FLAG_ACTIVITY_CLEAR_TOP, an instance already in the task is brought forward and the
         * activities above it are removed, so a second copy is not stacked on top.
         */
        fun createIntent(context: Context, mode: Int, keyword: String? = null) =
            Intent(context, LargeItemActivity::class.java).apply {
                putExtra("key_mode", mode)
                putExtra("key_keyword_item", keyword)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
    }

    private val binding: ActivityLargeItemBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_large_item)
    }

    private val mode: Int by lazy {
        // If the extra is absent, mode falls back to 9.
        intent.getIntExtra("key_mode", 9)
    }

    private val keyword: String? by lazy {
        intent.getStringExtra("key_keyword_item")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        // On recreation the fragment manager restores the fragment by itself. Adding it only on a
        // fresh start keeps a single copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    LargeItemFragment.newInstance(mode, keyword),
                    LargeItemFragment.TAG
                )
                .commitAllowingStateLoss()
        }
    }

    /**
     * The toolbar's up arrow acts the same as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
