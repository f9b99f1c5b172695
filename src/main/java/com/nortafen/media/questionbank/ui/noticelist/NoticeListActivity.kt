/*
 * Hosts NoticeListFragment under a toolbar. createIntent puts no extras in the intent, so the
 * fragment loads its own data. Setup mirrors NoticeActivity: onCreate inflates the layout lazily,
 * sets the toolbar and adds the fragment once.
 */
package com.nortafen.media.questionbank.ui.noticelist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.databinding.ActivityNoticeListBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.base.BaseFragment

class NoticeListActivity : BaseActivity() {

    private val binding: ActivityNoticeListBinding by lazy {
        DataBindingUtil.setContentView<ActivityNoticeListBinding>(this, R.layout.activity_notice_list)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, NoticeListActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        // Skipped on recreation because the FragmentManager restores the fragment tagged
        // NoticeListFragment.TAG itself.
        if (savedInstanceState == null) {
            val fragment: BaseFragment = NoticeListFragment.newInstance()
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.container_base, fragment, NoticeListFragment.TAG)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * on back key
     */
    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is routed through the back key handling; returning true consumes the
        // event.
        onBackPressed()
        return true
    }
}
