/*
 * Shows a URL from its intent in a WebFragment below the activity's own toolbar. createIntent puts
 * only the URL, so serialCode stays null unless a caller adds KEY_SERIAL_CODE to the intent
 * itself. Both values are read lazily and passed on only when the fragment is first added.
 */
package com.nortafen.media.questionbank.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.databinding.ActivityWebBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity

class WebActivity : BaseActivity() {

    /**
     * Lazy, so setContentView runs on first access in onCreate, after super.onCreate.
     */
    private val binding: ActivityWebBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_web)
    }

    /**
     * Empty string when the extra is missing, so WebFragment always gets a non-null URL.
     */
    private val url: String by lazy { intent.getStringExtra(WebFragment.KEY_URL) ?: "" }

    private val serialCode: String? by lazy { intent.getStringExtra(WebFragment.KEY_SERIAL_CODE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching binding here is what sets the content view, before the toolbar becomes the
        // action bar.
        setSupportActionBar(binding.toolbar)
        // After recreation the fragment manager restores WebFragment itself.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the add go through even if state has already been
            // saved.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, WebFragment.newInstance(url, serialCode), WebFragment.TAG)
                    .commitAllowingStateLoss()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts exactly like back.
        onBackPressed()
        return true
    }

    companion object {
        /**
         * Uses WebFragment's key, so the activity and the fragment read the same extra.
         */
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(WebFragment.KEY_URL, url)
            return intent
        }
    }
}
