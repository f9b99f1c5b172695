/*
 * Lists notices in a RecyclerView and opens NoticeActivity for a tapped item. The initial data is
 * copied from FirestoreUseCase.getNotices() into masters, and the adapter is built from it. Later
 * UpdateNoticeEvent posts on EventBus replace the contents of masters and push the new list to the
 * adapter through update. Events arrive only between registration in onResume and unregistration
 * in onDestroyView.
 */
package com.nortafen.media.questionbank.ui.noticelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.firestore.Notice
import com.nortafen.media.questionbank.databinding.FragmentNoticeListBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.base.BaseFragment
import com.nortafen.media.questionbank.ui.notice.NoticeActivity
import com.nortafen.media.questionbank.util.event.UpdateNoticeEvent
import com.nortafen.media.questionbank.util.extension.activityOrNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NoticeListFragment : BaseFragment(), NoticeListAdapter.OnNoticeListClickListener {

    companion object {
        val TAG = NoticeListFragment::class.java.simpleName

        fun newInstance(): NoticeListFragment {
            val fragment = NoticeListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Adapter click callback; the tapped Notice becomes the intent extra of NoticeActivity.
     */
    override fun onClickNoticeList(item: Notice) {
        startActivity(NoticeActivity.createIntent(requireContext(), item))
    }

    lateinit var binding: FragmentNoticeListBinding

    /**
     * One list instance for the fragment's lifetime, refilled in place and emptied only in
     * onDestroy, so it outlives view recreation.
     */
    private val masters: MutableList<Notice> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notice_list, container, false)
        return binding.root
    }

    override fun onDestroy() {
        masters.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs each time the screen returns while registration lasts until onDestroyView,
        // and EventBus throws when a subscriber is registered twice.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe
    fun onUpdateNoticeEvent(event: UpdateNoticeEvent) {
        // A null notices list is ignored; if the adapter is missing or of another type, only
        // masters is refreshed.
        event.notices?.let { list ->
            masters.clear()
            masters.addAll(list)
            (binding.noticeItemGrid.adapter as? NoticeListAdapter)?.update(list)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activityOrNull() as? BaseActivity)?.let {
            it.supportActionBar?.run {
                setTitle(R.string.news_list_action_bar)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(true)
            }
        }

        // Cleared first because masters survives onDestroyView, so a recreated view would
        // otherwise append a second copy of the notices.
        masters.apply {
            clear()
            addAll(FirestoreUseCase.getNotices())
        }

        binding.noticeItemGrid.apply {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            setLayoutManager(LinearLayoutManager(this@NoticeListFragment.context))
            adapter = NoticeListAdapter(masters, this@NoticeListFragment)
            isNestedScrollingEnabled = false
            // Declares that content changes do not resize the RecyclerView itself, letting it skip
            // relayout of its own bounds on updates.
            setHasFixedSize(true)
        }
    }
}
