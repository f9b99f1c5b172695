/*
 * Shows a screen with a data-bound layout and a toolbar used as the action bar, places a
 * PasswordForgetFragment in main_container on first creation, and treats up navigation as back.
 */
package com.nortafen.media.questionbank.ui.passwordforget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.databinding.ActivityPasswordForgetBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity

class PasswordForgetActivity : BaseActivity() {
    /**
     * The first read of binding, in onCreate, is what calls setContentView.
     */
    private val binding: ActivityPasswordForgetBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_password_forget)
    }

    companion object {
        val TAG = "PasswordForgetActivity"

        fun createIntent(context: Context): Intent {
            return Intent(context, PasswordForgetActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy; allowStateLoss keeps the commit from throwing if state was
        // already saved.
        if (savedInstanceState == null) {
            supportFragmentManager.commit(allowStateLoss = true) {
                add(
                    R.id.main_container,
                    PasswordForgetFragment.newInstance(),
                    PasswordForgetFragment.TAG
                )
            }
        }
    }

    /**
     * Returning true reports that up navigation was handled here.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
