/*
 * Lists every LargeItem returned by RealmUseCase.getLargeItem, showing each as its abbr and name.
 * The tapped item goes back to the host listener along with the isFrom flag given to newInstance.
 * The host is the parent fragment if there is one, otherwise the attaching context, and that
 * reference is cleared on detach. The loaded list is kept in largeItemList, which both the adapter
 * and the view holders index by position, and the dialog closes itself after a tap.
 */
package com.nortafen.media.questionbank.ui.field

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.RealmUseCase
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.databinding.FragmentChapterListDialogBinding
import com.nortafen.media.questionbank.databinding.FragmentChapterListDialogItemBinding
import com.nortafen.media.questionbank.ui.base.BaseDialogFragment

/**
 * A dialog fragment that shows a list of chapters and reports the clicked one to its [Listener].
 */
class ChapterListDialogFragment : BaseDialogFragment() {
    lateinit var binding: FragmentChapterListDialogBinding
    private var mListener: Listener? = null
    private var largeItemList: List<LargeItem> = listOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment, when present, or otherwise the context must implement Listener, or
        // the cast throws.
        mListener = parentFragment as Listener? ?: context as Listener
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chapter_list_dialog, container, false)
        return binding.root
    }

    override fun onDetach() {
        // With the listener cleared, a tap arriving after detach is ignored by the null-safe call
        // in ViewHolder.
        mListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.list.layoutManager = LinearLayoutManager(context)

        largeItemList =
                RealmUseCase.getLargeItem()
        // The same list is kept in largeItemList so the click handler can map adapterPosition back
        // to its item.
        binding.list.adapter = ChapterAdapter(largeItemList)
    }

    interface Listener {
        fun onChapterClicked(isFrom: Boolean, largeItem: LargeItem)
    }

    inner class ViewHolder(val binding: FragmentChapterListDialogItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            binding.text.setOnClickListener {
                mListener?.let {
                    // isFrom is read from the arguments at tap time, and dismiss runs only when a
                    // listener is present.
                    it.onChapterClicked(
                            arguments!!.getBoolean(ARG_IS_FROM, false),
                            largeItemList[adapterPosition]
                    )
                    dismiss()
                }
            }
        }
    }

    inner class ChapterAdapter(private val chapterList: List<LargeItem>) :
            RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(FragmentChapterListDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.text.text = "${chapterList[position].abbr} ${chapterList[position].name}"
        }

        override fun getItemCount(): Int {
            return chapterList.size
        }
    }

    companion object {
        val TAG = ChapterListDialogFragment::class.java.simpleName

        private const val ARG_IS_FROM = "item_is_from"

        fun newInstance(isFrom: Boolean): ChapterListDialogFragment {
            val fragment = ChapterListDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_IS_FROM, isFrom)
            fragment.arguments = bundle
            return fragment
        }
    }
}
