/*
 * Shows a single notice by hosting a NoticeFragment under a toolbar. Callers build the launch
 * intent with createIntent, which wraps the Notice with Parceler and stores it under the
 * fragment's own key. The activity unwraps it lazily and hands it to NoticeFragment.newInstance.
 * The fragment is added only on first creation.
 */
package com.nortafen.media.questionbank.ui.notice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.firestore.Notice
import com.nortafen.media.questionbank.databinding.ActivityNoticeBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.base.BaseFragment
import org.parceler.Parcels

class NoticeActivity : BaseActivity() {

    /**
     * Lazy, so the first read in onCreate is what calls setContentView and inflates the layout;
     * reading it earlier would move that step earlier.
     */
    private val binding: ActivityNoticeBinding by lazy {
        DataBindingUtil.setContentView<ActivityNoticeBinding>(this, R.layout.activity_notice)
    }

    /**
     * Unwrapped on first use, which only happens when the fragment is first added; the extra key
     * is the same one the fragment uses for its arguments.
     */
    private val notice: Notice by lazy {
        val wrappedParcelable = intent.getParcelableExtra<Parcelable>(NoticeFragment.KEY_NOTICE)
        Parcels.unwrap<Notice>(wrappedParcelable)
    }

    companion object {
        fun createIntent(context: Context, notice: Notice): Intent {
            val intent = Intent(context, NoticeActivity::class.java)
            intent.putExtra(NoticeFragment.KEY_NOTICE, Parcels.wrap(notice))
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        // After recreation the FragmentManager restores the existing fragment itself, so adding
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            val fragment: BaseFragment = NoticeFragment.newInstance(notice)
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.container_base, fragment, NoticeFragment.TAG)
            // Commits even if instance state was already saved, at the cost of losing the
            // transaction in that case.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * on back key
     */
    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's Up arrow behaves like the back key; returning true marks the event
        // handled.
        onBackPressed()
        return true
    }
}
