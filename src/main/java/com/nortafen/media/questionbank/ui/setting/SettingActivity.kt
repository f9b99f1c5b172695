/*
 * Hosts SettingFragment below a toolbar that serves as the action bar, with the up arrow behaving
 * like back.
 */
package com.nortafen.media.questionbank.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.databinding.ActivitySettingBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity

class SettingActivity : BaseActivity() {

    /**
     * Lazy, so setContentView runs on first access in onCreate, after super.onCreate.
     */
    private val binding: ActivitySettingBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_setting)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access to binding happens here and runs setContentView, so the toolbar exists
        // before it becomes the action bar.
        setSupportActionBar(binding.toolbar)
        // After recreation the fragment manager restores SettingFragment itself.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the add go through even after state has been saved, and
            // the fragment can be missing from that saved state.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, SettingFragment.newInstance(), SettingFragment.TAG)
                    .commitAllowingStateLoss()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts exactly like back.
        onBackPressed()
        // Returning true marks up navigation as handled.
        return true
    }

    companion object {
        /**
         * No extras are added, since the screen needs nothing from its caller.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingActivity::class.java)
        }
    }
}
