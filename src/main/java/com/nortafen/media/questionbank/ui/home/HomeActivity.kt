/*
 * Home screen that also works as the entry point for launch requests. createIntent packs an
 * optional StartMode and a string parameter into the intent. On first creation, onCreate adds
 * HomeFragment and then opens the screen that the start mode asks for, reading the parameter as a
 * search word, a URL, a large item id or an original middle item id. For some modes it opens two
 * screens in a row, and the one started last ends up on top.
 */
package com.nortafen.media.questionbank.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.RealmUseCase
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.largeitem.LargeItemActivity
import com.nortafen.media.questionbank.ui.qrcodeReader.QrcodeReaderActivity
import com.nortafen.media.questionbank.ui.setting.SettingActivity
import com.nortafen.media.questionbank.ui.smallitem.SmallItemActivity
import com.nortafen.media.questionbank.ui.web.WebActivity

class HomeActivity : BaseActivity() {

    companion object {
        val TAG = HomeActivity::class.java.simpleName

        const val KEY_START_MODE = "startMode"
        const val KEY_LAUNCH_PARAM = "launchParameter"

        /**
         * CLEAR_TOP with NEW_TASK clears any activities above an existing home screen in the task,
         * so the requested screen opens over home.
         */
        fun createIntent(context: Context, startMode: StartMode? = null, launchParameter: String? = null): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            startMode?.let {
                // The enum itself is stored as Serializable, not its mode int.
                intent.putExtra(KEY_START_MODE, it)
            }
            launchParameter?.let {
                intent.putExtra(KEY_LAUNCH_PARAM, it)
            }
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }

    /**
     * onCreate matches on the enum values themselves; the mode numbers are not read here.
     */
    enum class StartMode(val mode: Int) {
        SIMILARITY(0),
        SERIAL_REGISTRATION(1),
        SEARCH(2),
        INNER_WEB(3),
        OUTER_WEB(4),
        SELECT(5),
        BARISTA_LOGIN(6),
        SIMILARITY_WITH_MID(7),
        SELECT_WITH_MID(8),
        SERIAL_REGISTRATION_BY_QR(9);
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The binding is not kept, because views are reached through the fragment.
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_home)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, HomeFragment.newInstance(), HomeFragment.TAG)
                    .commitAllowingStateLoss()
        }

        // Runs on the first creation only: a recreated screen keeps the intent's extras, and its
        // start-mode screen is already open.
        when (intent.extras?.get(KEY_START_MODE).takeIf { savedInstanceState == null }) {
            StartMode.SIMILARITY -> {
                startActivityForSimilarityByLargeId(SearchHistory.MODE_SIMILARITY)
            }
            StartMode.SELECT -> {
                startActivityForSimilarityByLargeId(SearchHistory.MODE_SELECT)
            }
            StartMode.SIMILARITY_WITH_MID -> {
                startActivityForSimilarityByOriginalMiddleItemId(SearchHistory.MODE_SIMILARITY)
            }
            StartMode.SELECT_WITH_MID -> {
                startActivityForSimilarityByOriginalMiddleItemId(SearchHistory.MODE_SELECT)
            }
            StartMode.SERIAL_REGISTRATION -> {
                startActivity(SettingActivity.createIntent(this))
            }
            StartMode.BARISTA_LOGIN -> {
                startActivity(SettingActivity.createIntent(this))
            }
            StartMode.SEARCH -> {
                // Commas become spaces, so "a,b" is searched as "a b". A missing parameter gives
                // an empty search word.
                val searchWord = (intent.extras?.getString(KEY_LAUNCH_PARAM) ?: "").replace(",", " ")
                startActivity(SmallItemActivity.createIntent(this, SearchHistory.MODE_KEYWORD, searchWord))
            }
            StartMode.INNER_WEB -> {
                // A missing parameter gives an empty URL, which is passed on unchanged.
                var url = intent.extras?.getString(KEY_LAUNCH_PARAM) ?: ""
                startActivity(WebActivity.createIntent(this, url))
            }
            StartMode.OUTER_WEB -> {
                // The URL is handed to whatever app handles ACTION_VIEW; a missing parameter gives
                // an empty Uri.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intent.extras?.getString(KEY_LAUNCH_PARAM)
                        ?: "")))
            }
            // The QR reader is started second, so it opens on top of the settings screen.
            StartMode.SERIAL_REGISTRATION_BY_QR -> {
                startActivity(SettingActivity.createIntent(this))
                startActivity(QrcodeReaderActivity.createIntent(this))
            }
        // Reached with no start mode, or on recreation because of the takeIf above.
        null -> {
        }
        else -> {

        }
    }
}

override fun onResume() {
    super.onResume()
}

/**
 * The parameter is used as the large item id string; without a parameter nothing is started.
 */
private fun startActivityForSimilarityByLargeId(mode: Int) {

    intent.extras?.getString(KEY_LAUNCH_PARAM)?.let {
        startActivity(LargeItemActivity.createIntent(this, mode, it))
    }
}

/**
 * For example, a parameter of "123" becomes 123L, which is used to find the middle item and then
 * its large item. If all three are found, the large item list opens with the small item list on
 * top of it. A non-numeric parameter or a failed lookup opens only the large item list without an
 * id.
 */
private fun startActivityForSimilarityByOriginalMiddleItemId(mode: Int) {

    intent.extras?.getString(KEY_LAUNCH_PARAM)?.let {

        val originalMiddleItemId = it.toLongOrNull()
        val middleItem = RealmUseCase.getMiddleItemFromOriginalMiddleItemId(originalMiddleItemId)
        val largeItem = RealmUseCase.getLargeItem(middleItem?.largeItemId)

        if (originalMiddleItemId != null && middleItem != null && largeItem != null) {
            startActivity(LargeItemActivity.createIntent(this, mode, largeItem.id.toString()))
            startActivity(SmallItemActivity.createIntent(this, mode, largeItem, middleItem))
        } else {
            startActivity(LargeItemActivity.createIntent(this, mode))
        }
    }
}
}
