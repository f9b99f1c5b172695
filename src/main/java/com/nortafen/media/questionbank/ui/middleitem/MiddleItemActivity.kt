/*
 * Shows the middle items that belong to one large item. createIntent packs a mode number and the
 * LargeItem, wrapped with Parceler, into the intent extras. onCreate reads them back lazily and
 * passes both to a new MiddleItemFragment on first launch. The toolbar serves as the action bar,
 * and its up button is handled as a back press.
 */
package com.nortafen.media.questionbank.ui.middleitem

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.databinding.ActivityMiddleItemBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import org.parceler.Parcels

class MiddleItemActivity : BaseActivity() {

    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityMiddleItemBinding>(this, R.layout.activity_middle_item)
    }

    /**
     * Falls back to 9 when the extra is missing. The key must match the one written in
     * createIntent.
     */
    private val mode by lazy { intent.getIntExtra("key_mode", 9) }
    /**
     * The extra is unwrapped on first access. Its key must also match createIntent.
     */
    private val largeItem by lazy { Parcels.unwrap<LargeItem>(intent.getParcelableExtra("key_large_item")) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        // Only on first creation, because a recreated activity keeps the fragment that the
        // fragment manager restored.
        if (savedInstanceState == null) {
            supportFragmentManager.commit(allowStateLoss = true) {
                add(R.id.fragment_container, MiddleItemFragment.newInstance(mode, largeItem), MiddleItemFragment.TAG)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        fun createIntent(context: Context, mode: Int, item: LargeItem): Intent {
            return Intent(context, MiddleItemActivity::class.java)
                    .putExtra("key_mode", mode)
                    .putExtra("key_large_item", Parcels.wrap(item))
        }
    }
}
