/*
 * Drives the app's home screen: a list of menu rows, search and an optional banner in a
 * RecyclerView, the latest notice title, a toolbar message, a serial-expiry panel, and two dialogs
 * that can appear on their own. `onViewCreated` sets up the toolbar, Firestore listeners and an
 * adapter holding only the search row. `reload()`, run on every resume and on each history event,
 * rebuilds the rows after the Remote Config fetch and decides which dialogs to show. Adapter click
 * callbacks open other activities. The `snackbar` field is shared by the search callbacks, the
 * keyboard listener and `onDestroyView`.
 */
package com.nortafen.media.questionbank.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.RemoteConfigManager
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.SharedPreferenceUseCase
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.firestore.Notice
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.databinding.FragmentHomeBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.base.BaseFragment
import com.nortafen.media.questionbank.ui.dialog.BaristaGuideDialog
import com.nortafen.media.questionbank.ui.dialog.BookRecommendDialog
import com.nortafen.media.questionbank.ui.dialog.BookRecommendDialogCallback
import com.nortafen.media.questionbank.ui.field.FieldListActivity
import com.nortafen.media.questionbank.ui.history.HistoryActivity
import com.nortafen.media.questionbank.ui.largeitem.LargeItemActivity
import com.nortafen.media.questionbank.ui.noticelist.NoticeListActivity
import com.nortafen.media.questionbank.ui.qrcodeReader.QrcodeReaderActivity
import com.nortafen.media.questionbank.ui.setting.SettingActivity
import com.nortafen.media.questionbank.ui.smallitem.SmallItemActivity
import com.nortafen.media.questionbank.util.event.UpdateHistoriesEvent
import com.nortafen.media.questionbank.util.event.UpdateNoticeEvent
import com.nortafen.media.questionbank.util.extension.activityOrNull
import com.nortafen.media.questionbank.util.extension.addPrefix
import com.nortafen.media.questionbank.util.extension.contextOrNull
import com.nortafen.media.questionbank.util.extension.dateToString
import com.nortafen.media.questionbank.util.extension.gone
import com.nortafen.media.questionbank.util.extension.setChattering
import com.nortafen.media.questionbank.util.extension.showAllowingStateLoss
import com.nortafen.media.questionbank.util.extension.stringToDate
import com.nortafen.media.questionbank.util.extension.visible
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 問題バンクメイン画面
 *
 */
class HomeFragment : BaseFragment(),
                     HomeItemAdapter.OnHomeItemClickListener,
                     ISearchClickCallback,
                     HomeItemAdapter.OnHomeBannerItemClickListener,
                     HomeItemAdapter.OnHomeOwnerClickListener {
    /**
     * Assigned in onCreateView and read by every later callback, so none of them may run before
     * the view exists.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Holds the open search alert so that onCloseSearch and the keyboard-hide listener can dismiss
     * it; cleared in onDestroyView.
     */
    private var snackbar: Snackbar? = null

    /**
     * 画面の更新を行う
     */
    private fun reload() {
        // ユーザーデータをrefresh
        FirestoreUseCase.updateUser()

        // Only the first notice is rendered; with an empty list the title keeps whatever text it
        // already had.
        FirestoreUseCase.getNotices().firstOrNull()?.let {
            // お知らせ再描画
            val postedDate = it.postDate?.let { postDate -> stringToDate(postDate, Notice.POST_DATE_FORMAT) }
            // A null title sets the text to null; otherwise the posted date, when parsed, goes
            // into addPrefix.
            binding.layoutNotice.textViewTitle.text = it.title?.addPrefix(postedDate)
        }

        // Remote Configを取得してから一覧を更新
        RemoteConfigManager.goFetch {
            // Built inside the fetch callback, so each reload replaces the adapter rows in this
            // order: search, btn_9 item, btn_1 owner, btn_3 item, then the banner row last if it
            // qualifies.
            val homeItemList = mutableListOf<HomeItemAdapter.HomeItem>()
            homeItemList.add(HomeItemAdapter.HomeItem(HomeItemAdapter.HomeItemType.SEARCH.type))
            homeItemList.add(HomeItemAdapter.HomeItem(HomeItemAdapter.HomeItemType.ITEM.type, R.drawable.home_btn_9))
            homeItemList.add(HomeItemAdapter.HomeItem(HomeItemAdapter.HomeItemType.OWNER.type, R.drawable.home_btn_1))
            homeItemList.add(HomeItemAdapter.HomeItem(HomeItemAdapter.HomeItemType.ITEM.type, R.drawable.home_btn_3))

            // Plain integers handed to the adapter: beginner mode yields [8, 1], otherwise just
            // [1].
            val options = mutableListOf<Int>()
            if (RemoteConfigManager.isBeginnerMode()) {
                options.add(8)
            }
            options.add(1)

            // Called inside the callback so the top message is read after the fetch has completed.
            setupToolbar()

            // バナー表示判定
            val banner: RemoteConfigManager.BannerDisp? = try {
                val bannerObj: RemoteConfigManager.BannerDisp =
                    Gson().fromJson(RemoteConfigManager.getBannerDisp(), RemoteConfigManager.BannerDisp::class.java)
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                val dispStart = LocalDate.parse(bannerObj.disp_start_date, formatter)
                val dispEnd = LocalDate.parse(bannerObj.disp_end_date, formatter)
                // All three must hold: a network connection, a non-empty image URL and today
                // inside the display period; only then is the banner row appended and the object
                // kept.
                if (this.isNetworkConnected() && bannerObj.banner_image_url.isNotEmpty() && withinPeriod(dispStart, dispEnd)) {
                    homeItemList.add(HomeItemAdapter.HomeItem(HomeItemAdapter.HomeItemType.BANNER.type))
                    bannerObj
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            (binding.homeGridView.adapter as? HomeItemAdapter)?.update(homeItemList, options, banner?.banner_image_url)
        }

        // Runs right after the fetch is started, not inside its callback, so it does not wait for
        // Remote Config.
        if (shouldShowBookRecommendDialog()) {
            // ダイアログ表示タイミング更新
            val today = LocalDate.now()
            // Stored as LocalDate.toString(). It must stay parseable by DateTimeFormatter.ISO_LOCAL_DATE in
            // shouldShowBookRecommendDialog.
            val lastStartDate = today.toString()
            // Saved before the dialog is shown, so a later reload on the same day finds today's
            // date and shouldShowBookRecommendDialog returns false.
            UserPref.lastStartDate = lastStartDate

            // 書籍のおすすめ表示
            BookRecommendDialog.showDialog(activity!!, object : BookRecommendDialogCallback {
                // Logs the URL to analytics and opens it in an external viewer, but only while the
                // fragment still has an activity.
                override fun onPositive() {
                    activity?.let {
                        val url = getString(R.string.book_recommend_url)
                        FirebaseAnalytics.sendGoToUrl(it, url)
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }

                // Nothing to do here, because the day has already been recorded and the dialog
                // will not return until tomorrow.
                override fun onNegative() {
                }

            })
        }
        // 旧システムのユーザーに新システムへのログインを一度だけ案内する
        if (UserPref.authType == "FIRE_AUTH_NAMED" && !UserPref.isBaristaUsed && UserPref.baristaGuidDialogDisplayedTime == 0L) {
            // Storing a non-zero timestamp makes the zero check fail on every later reload, so the
            // guide is shown at most once per stored preference.
            UserPref.baristaGuidDialogDisplayedTime = System.currentTimeMillis()
            BaristaGuideDialog.newInstance().showAllowingStateLoss(requireFragmentManager(), BaristaGuideDialog.TAG)
        }
        // Reads whatever FirestoreUseCase.getUser returns at this moment.
        showSerialIfNeeded()

    }

    /**
     * ツールバーの出し分け
     */
    private fun setupToolbar() {
        // Picks the entry with the latest day that is not after today; with entries ten days ago
        // and ten days ahead, the sort puts the future one first, the filter skips it and the
        // older one wins.
        val today = LocalDate.now()
        val msg = try {
            val message = Gson().fromJson(RemoteConfigManager.getTopMessage(), RemoteConfigManager.TopMsg::class.java)
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val match = message.messages
                .sortedByDescending { LocalDate.parse(it.day, formatter) }
                .firstOrNull { today.isEqual(LocalDate.parse(it.day, formatter)) || today.isAfter(LocalDate.parse(it.day, formatter)) }
            if (match?.message?.contains("%s") == true) {
                // Whole days from today to the exam date: an exam 30 days away gives 30, and a
                // past exam gives a negative count.
                val days = today.until(LocalDate.parse(message.nationalexamination, formatter), ChronoUnit.DAYS)
                // The placeholder is wrapped in two big tags before formatting, so the day count
                // renders enlarged through fromHtml below.
                String.format(match.message?.replace("%s", "<big><big>%s</big></big>") ?: "", days)
            } else {
                match?.message ?: ""
            }
        } catch (e: Exception) {
            ""
        }

        // A blank message falls back to the logo; this covers no matching entry, an empty message,
        // and any parse failure caught above.
        if (msg.isBlank()) {
            // デフォルト表示
            binding.topLogo.visibility = View.VISIBLE
            binding.topMsg.visibility = View.GONE
        } else {
            // 国試日表示.
            binding.topMsg.text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // The logo and the message are mutually exclusive: each branch shows one and hides the
            // other.
            binding.topLogo.visibility = View.GONE
            binding.topMsg.visibility = View.VISIBLE
        }
    }

    /**
     * Returns false when offline or when a serial limit date is stored, and true on first run when
     * no start date is saved.
     */
    private fun shouldShowBookRecommendDialog(): Boolean {
        if (!isNetworkConnected()) return false
        if (!TextUtils.isEmpty(SharedPreferenceUseCase.getSerialAvailableLimitDate())) return false
        if (UserPref.lastStartDate.isEmpty()) return true

        val today = LocalDate.now()
        val lastStartDate = LocalDate.parse(UserPref.lastStartDate, DateTimeFormatter.ISO_LOCAL_DATE)
        // Strictly after, so a date saved earlier today returns false and the dialog appears at
        // most once per calendar day.
        return today.isAfter(lastStartDate)
    }

    /**
     * The panel and divider are shown only for auth types other than NONE and anonymous, with
     * serial mode enabled remotely and a user whose limit date is set; in every other case both
     * are hidden.
     */
    private fun showSerialIfNeeded() {
        val authType = UserPref.authType
        val user = FirestoreUseCase.getUser()
        val serialAvailableLimitDate = user?.serialAvailableLimitDate

        if (authType != "NONE"
            && authType != "FIRE_AUTH_ANONYMOUS"
            && RemoteConfigManager.isSerialCodeMode()
            && serialAvailableLimitDate != null) {
            binding.layoutHomeSerial.container.visibility = View.VISIBLE
            binding.homeSerialDivider.visibility = View.VISIBLE

            // A limit strictly before the current instant selects the expired wording; both
            // strings are filled with the date formatted by SERIAL_EXPIRATION_DATE_FORMAT.
            val format = if (serialAvailableLimitDate.before(Date())) {
                R.string.serial_limit_date_expired
            } else {
                R.string.serial_limit_date
            }

            binding.layoutHomeSerial.textExpiredDate.text =
                String.format(getString(format), serialAvailableLimitDate.dateToString(SERIAL_EXPIRATION_DATE_FORMAT))

        } else {
            binding.layoutHomeSerial.container.visibility = View.GONE
            binding.homeSerialDivider.visibility = View.GONE
        }
    }

    /**
     * An indefinite snackbar stays until onCloseSearch or the keyboard-hide listener dismisses it.
     */
    private fun showSnackbar() {
        snackbar = Snackbar.make(binding.parentPanel, binding.parentPanel.resources.getText(R.string.home_searchview_length_alert), Snackbar.LENGTH_INDEFINITE).apply {
            show()
        }
    }

    /**
     * Inclusive on both ends: with the start yesterday and the end today, this returns true, and
     * with the end yesterday it returns false; a today equal to the start returns true regardless
     * of the end.
     */
    private fun withinPeriod(startDate: LocalDate, endDate: LocalDate): Boolean {
        val today = LocalDate.now()
        return if (today.isEqual(startDate)) {
            true
        } else {
            today.isAfter(startDate) && (today.isEqual(endDate) || today.isBefore(endDate))
        }
    }

    /**
     * The binding is kept in the property; only its root goes back to the framework.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<FragmentHomeBinding>(inflater, R.layout.fragment_home, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // toolbarセットアップ
        (activityOrNull() as? BaseActivity)?.let {
            // The options menu is enabled only when the host is a BaseActivity that has an action
            // bar.
            it.setSupportActionBar(binding.toolbar)
            it.supportActionBar?.let { ab ->
                ab.setDisplayHomeAsUpEnabled(false)
                ab.setDisplayShowHomeEnabled(false)
                ab.setDisplayShowTitleEnabled(false)
                setHasOptionsMenu(true)
            }
        }

        binding.layoutNotice.itemContainer.setOnClickListener {
            it.setChattering()
            val intent = NoticeListActivity.createIntent(requireContext())
            startActivity(intent)
        }

        // snapshotListenerのfinalize
        FirestoreUseCase.finalizeSnapshotListener()

        // snapshotListener初期化
        FirestoreUseCase.apply {
            initSnapshotListener()
            updateUser()
        }

        // 多重処理防止のため nullチェック
        if (binding.homeGridView.adapter == null) {
            // GridView
            binding.homeGridView.apply {
                // The adapter starts with just the search row, no options and no banner; the first
                // reload fills in the rest.
                layoutManager = LinearLayoutManager(this@HomeFragment.context)
                adapter = HomeItemAdapter(
                    mutableListOf(HomeItemAdapter.HomeItem(HomeItemAdapter.HomeItemType.SEARCH.type)),
                    mutableListOf(),
                    null,
                    this@HomeFragment,
                    this@HomeFragment,
                    this@HomeFragment,
                    this@HomeFragment
                )

                // Nested scrolling is turned off and the size is fixed, so the list relies on its
                // parent for scrolling.
                isNestedScrollingEnabled = false

                setHasFixedSize(true)
            }
        }

        // 履歴
        binding.imageButton.itemContainer.setOnClickListener {
            val intent = HistoryActivity.createIntent(requireContext())
            startActivity(intent)
        }

        // マーキー開始
        binding.layoutNotice.textViewTitle.isSelected = true

        // 表示状態に応じて履歴ボタンを出し分け
        KeyboardVisibilityEvent.setEventListener(requireActivity()) { isOpen ->
            if (isOpen) {
                // While the keyboard is open the history button is hidden; closing the keyboard
                // also dismisses any search alert.
                binding.imageButtonLayout.gone()
            } else {
                snackbar?.dismiss()
                binding.imageButtonLayout.visible()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // EventBus購読開始
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard is needed because onResume repeats while unregistering happens only in
            // onDestroyView, and registering twice is an error in EventBus.
            EventBus.getDefault().register(this)
        }

        // Every resume, including a return from a child screen, runs the full reload.
        reload()
    }

    override fun onStop() {
        // SearchViewのフォーカスを抜く
        binding.homeGridView.layoutManager?.findViewByPosition(0)?.findViewById<SearchView>(R.id.searchView)?.apply {
            // Position 0 is the search row; if it is scrolled off-screen, findViewByPosition
            // returns null and nothing is reset. SearchView does not submit an empty query, so the
            // submit flag has no effect here.
            setQuery(null, true)
            isIconified = true
        }

        super.onStop()
    }

    override fun onDestroyView() {
        // EventBus購読停止
        EventBus.getDefault().unregister(this)

        // snackbar参照解除
        snackbar = null

        // The subscription and the snackbar reference both end with the view, matching the binding
        // lifetime.
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles only the settings and QR items; every other item goes to the superclass.
        if (item.itemId == R.id.miSetting) {
            startActivity(SettingActivity.createIntent(requireContext()))
            return true
        }
        if (item.itemId == R.id.miQrCode) {
            startActivity(QrcodeReaderActivity.createIntent(requireContext()))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClickHomeOwner() {
        // The owner row opens the same screen as the btn_1 item.
        startActivity(FieldListActivity.createIntent(requireContext()))
    }

    override fun onClickHomeItem(item: Int) {
        // Monitoring starts on every item click, even for an id that matches no branch.
        FirebaseAnalytics.startActiveUserMonitoring()

        // Item keys are drawable ids and must match the ones reload puts in the list; an unknown
        // id does nothing.
        when (item) {
            R.drawable.home_btn_1 -> {
                startActivity(FieldListActivity.createIntent(requireContext()))
            }

            R.drawable.home_btn_3 -> {
                val intent = LargeItemActivity.createIntent(requireContext(), SearchHistory.MODE_COUNT)
                startActivity(intent)
            }

            R.drawable.home_btn_9 -> {
                val intent = LargeItemActivity.createIntent(requireContext(), SearchHistory.MODE_COMPULSORY)
                startActivity(intent)
            }
        }
    }

    /**
     * Re-reads the banner config at click time instead of reusing the object from reload; a parse
     * failure or a failed startActivity is caught, and nothing opens.
     */
    override fun onClickHomeBannerItem() {
        try {
            val bannerObj: RemoteConfigManager.BannerDisp =
                Gson().fromJson(RemoteConfigManager.getBannerDisp(), RemoteConfigManager.BannerDisp::class.java)
            // The analytics event is skipped when there is no context, but the intent is still
            // attempted.
            contextOrNull()?.let {
                FirebaseAnalytics.sendClickBanner(it, "TOP", bannerObj.url, bannerObj.banner_image_url)
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bannerObj.url))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // region ISearchClickCallback of HomeFragment
    override fun onClickSearch() {
        // Tapping into search shows the length alert, which stays until it is dismissed.
        showSnackbar()
    }

    override fun onCloseSearch() {
        snackbar?.dismiss()
        snackbar = null
    }

    override fun onSubmitSearch(query: String) {
        // An empty query is ignored; anything else opens a keyword search.
        if (!TextUtils.isEmpty(query)) {
            startActivity(SmallItemActivity.createIntent(requireContext(), SearchHistory.MODE_KEYWORD, query))
        }
    }
    // endregion

    // region EventBus subscribe of HomeFragment
    /**
     * 履歴の更新を受けて再描画する
     */
    @Subscribe
    fun onUpdateHistoriesEvent(event: UpdateHistoriesEvent) {
        // Any history update triggers the whole reload, including the dialog checks.
        reload()
    }

    /**
     * お知らせの変更が走ったことを受けて再描画する
     */
    @Subscribe
    fun onUpdateNoticeEvent(event: UpdateNoticeEvent) {
        // A null or empty notice list leaves the current title unchanged.
        val notice: Notice? = event.notices?.firstOrNull()
        if (notice != null) {
            // お知らせ再描画
            val postedDate = notice.postDate?.let { postDate -> stringToDate(postDate, Notice.POST_DATE_FORMAT) }
            binding.layoutNotice.textViewTitle.text = notice.title?.addPrefix(postedDate)
        }
    }
    // endregion

    companion object {
        val TAG: String = HomeFragment::class.java.simpleName

        fun newInstance() = HomeFragment().apply {
            // An empty Bundle is attached, so the fragment's arguments are never null.
            arguments = Bundle()
        }

        /**
         * Month and day carry no leading zeros: month 4, day 5 render as 4月5日.
         */
        const val SERIAL_EXPIRATION_DATE_FORMAT = "yyyy年M月d日"
    }
}
