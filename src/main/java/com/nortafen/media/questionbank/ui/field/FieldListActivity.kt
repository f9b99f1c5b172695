/*
 * Shows FieldListFragment in the fragmentContainer of a layout with a toolbar, and makes the
 * toolbar's up arrow act as the back key. createIntent builds the Intent that opens this screen.
 */
package com.nortafen.media.questionbank.ui.field

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.databinding.ActivityFieldBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity

class FieldListActivity : BaseActivity() {
    /**
     * The layout is inflated and set as the content view on the first access of binding, which
     * happens in onCreate through setSupportActionBar.
     */
    private val binding: ActivityFieldBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_field)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.fragmentContainer, FieldListFragment.newInstance(), FieldListFragment.TAG)
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, FieldListActivity::class.java)
        }
    }
}
