/*
 * Shows the login screen: it builds its layout through data binding, makes the toolbar the action
 * bar, and on a first launch adds a LoginFragment to the fragment container. The toolbar's up
 * button is handled as a back press.
 */
package com.nortafen.media.questionbank.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.databinding.ActivityLoginBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity

class LoginActivity : BaseActivity() {

    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        // This is skipped on recreation, when the fragment manager restores the fragment itself,
        // so only one copy is ever added.
        if (savedInstanceState == null) {
            supportFragmentManager.commit(allowStateLoss = true) {
                add(R.id.fragment_container, LoginFragment.newInstance(), LoginFragment.TAG)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        val TAG = "LoginActivity"
        fun createIntent(context: Context) =
            Intent(context, LoginActivity::class.java)
    }
}
