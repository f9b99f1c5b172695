/*
 * A RecyclerView adapter for the home screen that shows four kinds of rows in one list: a search
 * bar, progress items, a banner and an owner row. The `masters` list decides the row count and
 * each row's view type. `onCreateViewHolder` inflates a data-binding layout for that type, and
 * `onBindViewHolder` then branches on the holder class to fill the row and attach click handlers.
 * Those handlers forward to the listener interfaces and to `ISearchClickCallback`. `masters`,
 * `modeList` and `bannerImageUrl` are shared mutable state read during binding; `update` replaces
 * all three and then rebinds every row.
 */
package com.nortafen.media.questionbank.ui.home

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.ProgressData
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.databinding.LayoutHomeBannerItemBinding
import com.nortafen.media.questionbank.databinding.LayoutHomeItemBinding
import com.nortafen.media.questionbank.databinding.LayoutHomeOwnerBinding
import com.nortafen.media.questionbank.databinding.LayoutHomeSearchItemBinding
import com.nortafen.media.questionbank.util.extension.invisible
import com.nortafen.media.questionbank.util.extension.setChattering
import com.nortafen.media.questionbank.util.extension.visible

/**
 * `masters` and `modeList` are kept by reference and cleared and refilled in place by `update`, so
 * the lists the caller passed in change along with the adapter.
 */
class HomeItemAdapter(
    private val masters: MutableList<HomeItem>,
    private val modeList: MutableList<Int>,
    private var bannerImageUrl: String?,
    private val onHomeItemClickListener: OnHomeItemClickListener,
    private val searchCallback: ISearchClickCallback,
    private val onHomeBannerItemClickListener: OnHomeBannerItemClickListener,
    private val onHomeOwnerClickListener: OnHomeOwnerClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val INDEX_SEARCH = 0
        val TAG = "HomeItemAdapter"
    }

    /**
     * `type` must be one of the `HomeItemType` values. `mode` is only read for ITEM rows, and
     * there it must be non-null because binding force-unwraps it.
     */
    data class HomeItem(val type: Int, val mode: Int? = null)

    /**
     * Each constant's `type` is the integer RecyclerView receives as the view type. Every holder's
     * companion `viewType` points at one of these, and `onCreateViewHolder` matches on that.
     */
    enum class HomeItemType(val type: Int) {
        SEARCH(0),
        ITEM(1),
        BANNER(2),
        OWNER(3)
    }

    override fun getItemCount() = masters.size

    /**
     * The view type comes straight from the item, so any type other than 0 to 3 makes
     * `onCreateViewHolder` throw.
     */
    override fun getItemViewType(position: Int): Int {
        return masters[position].type
    }

    /**
     * Dispatch is on the holder's class, not on the view type. Each branch depends on
     * `onCreateViewHolder` having built the matching holder for the item at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeItemViewHolder -> {
                // `getOrNull` leaves the row unbound if the position is past the end of `masters`.
                masters.getOrNull(position)?.let { item ->
                    val mode = item.mode!!
                    holder.binding.apply {
                        this.itemContainer.setOnClickListener { view ->
                            view.setChattering()
                            // The mode (the row's drawable id) is passed on to the fragment.
                            onHomeItemClickListener.onClickHomeItem(mode)
                        }
                        // Holders are recycled, so the subtext is hidden first and shown again
                        // only in the `fieldIncome` case. Otherwise a row could keep a subtext
                        // left over from an earlier binding.
                        this.modeSubtext.visibility = View.GONE

                        val context = holder.itemView.context
                        // Any mode not listed gets an empty title. It also gets a default
                        // `ProgressData` from the second `when`.
                        when (mode) {
                            R.id.action_home_to_fieldIncome -> {
                                this.modeText.text = context.getString(R.string.medical_income)
                                this.modeSubtext.visibility = View.VISIBLE
                                this.modeSubtext.text = context.getString(R.string.history)
                            }
                            R.drawable.home_btn_3 -> {
                                this.modeText.text = context.getString(R.string.simulation_exam)
                            }
                            R.drawable.home_btn_9 -> {
                                this.modeText.text = context.getString(R.string.examined)
                            }
                            else -> {
                                this.modeText.text = ""
                            }
                        }
                        // Each mode picks its own progress source. `fieldIncome` sums progress
                        // over the ids in `modeList`, while the two exam modes ask for examination
                        // progress in count mode or compulsory mode.
                        val data = when (mode) {
                            R.id.action_home_to_fieldIncome -> {
                                ProgressData.getAllLargeItemProgress(modeList)
                            }
                            R.drawable.home_btn_3 -> {
                                ProgressData.getExaminationProgress(SearchHistory.MODE_COUNT)
                            }
                            R.drawable.home_btn_9 -> {
                                ProgressData.getExaminationProgress(SearchHistory.MODE_COMPULSORY)
                            }
                            else -> ProgressData()
                        }
                        // The primary bar shows OK answers, and the secondary bar adds review
                        // answers on top. For example, total 100, ok 30 and review 20 fill the
                        // primary to 30 and the secondary to 50, so the band from 30 to 50 shows
                        // the review share.
                        holder.binding.itemProgress.apply {
                            this.setMax(data.countTotal)
                            this.setProgress(data.countOk)
                            this.setSecondaryProgress(data.countOk + data.countReview)
                        }

                        // The total is passed to its format string as an Int. The three counts
                        // below are converted to strings and all share the `ok_number` format.
                        this.totalOfQuestions.text = holder.itemView.context.getString(
                            R.string.titile_total,
                            data.countTotal
                        )
                        this.okText.text =
                            context.getString(R.string.ok_number, data.countOk.toString())
                        this.reviewText.text = context.getString(
                            R.string.ok_number, data.countReview.toString()
                        )
                        this.unansweredText.text = context.getString(
                            R.string.ok_number,
                            data.countUnanswered.toString()
                        )
                    }
                }
            }

            is HomeOwnerViewHolder -> {
                // The owner row needs no data from the list; binding only forwards its click.
                holder.binding.itemContainer.setOnClickListener {
                    onHomeOwnerClickListener.onClickHomeOwner()
                }
            }
            is SearchItemViewHolder -> {
                holder.binding.apply {
                    // Making the SearchView non-iconified expands it. In AppCompat's SearchView
                    // this runs the search click listener below, which swaps the label for the
                    // field.
                    this.layoutSearch.setOnClickListener{
                        //on click layout
                        this.searchView.isIconified = false
                    }
                    this.searchView.setOnSearchClickListener {
                        this.textViewSearch.invisible()
                        this.searchView.visible()
                        searchCallback.onClickSearch()
                    }//on click search
                    // Returning false lets the SearchView carry out its default close handling
                    // after the label is shown again.
                    this.searchView.setOnCloseListener {
                        this.textViewSearch.visible()
                        this.searchView.invisible()
                        searchCallback.onCloseSearch()
                        false
                    }//on close search
                    this.searchView.setOnQueryTextListener(
                        object : SearchView.OnQueryTextListener {
                            // Returning false means the query is not marked as handled, so the
                            // SearchView still performs its default submit action after the
                            // callback.
                            override fun onQueryTextSubmit(query: String):Boolean {
                                searchCallback.onSubmitSearch(query)
                                return false
                            }

                            override fun onQueryTextChange(s: String):Boolean {
                                return false
                            }
                        }
                    )
                    // Setting a click listener on the internal search button replaces the
                    // SearchView's own handler. Tapping that icon therefore clears the query and
                    // collapses back to the text label instead of expanding.
                    val btnSearch =
                        this.searchView.findViewById(androidx.appcompat.R.id.search_button) as ImageView
                    btnSearch.setOnClickListener {
                        this.textViewSearch.visible()
                        this.searchView.setQuery("", false)
                        this.searchView.invisible()
                        searchCallback.onCloseSearch()
                    }
                    // The same internal text view is looked up twice: once as a `TextView` for
                    // size and gravity, then as `SearchAutoComplete` for padding. The 8 passed to
                    // `setPadding` is in pixels.
                    val editText =
                        this.searchView.findViewById(androidx.appcompat.R.id.search_src_text) as TextView
                    editText.apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    (this.searchView.findViewById(androidx.appcompat.R.id.search_src_text) as SearchView.SearchAutoComplete).apply {
                        setPadding(8, 0, 0, 0)
                    }
                    (this.searchView.findViewById<View?>(androidx.appcompat.R.id.search_edit_frame)?.layoutParams as LinearLayout.LayoutParams?)?.apply {
                        setMarginStart(12)
                        leftMargin = 12
                        setMarginEnd(0)
                        rightMargin = 0
                    }
                    (this.searchView.findViewById<View?>(androidx.appcompat.R.id.search_mag_icon)?.layoutParams as LinearLayout.LayoutParams).apply {
                        setMarginStart(0)
                        leftMargin = 0
                    }
                }

            }

            is BannerItemViewHolder -> {
                // The image and click handler are applied only for a non-null, non-empty URL. In
                // any other case the holder is left as it was.
                bannerImageUrl?.let { url ->
                    if (url.isNotEmpty()) {
                        holder.binding.apply {
                            // Glide loads the URL into `bannerImage` with fit-center scaling, tied
                            // to the row's context.
                            Glide.with(holder.itemView.context)
                                .load(bannerImageUrl)
                                .apply(RequestOptions().fitCenter())
                                .into(this.bannerImage)
                            this.itemContainer.setOnClickListener { view ->
                                view.setChattering()
                                onHomeBannerItemClickListener.onClickHomeBannerItem()
                            }
                        }
                    }
                }

            }

            else -> {
                // Reached only if a holder of a type not listed above was bound.
                throw RuntimeException("not found view holder: $position")
            }
        }
    }

    /**
     * Layouts are inflated with `attachToParent` set to false because RecyclerView attaches item
     * views itself. An unknown view type throws instead of returning a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SearchItemViewHolder.viewType -> {
                val binding: LayoutHomeSearchItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_home_search_item,
                    parent, false
                )
                SearchItemViewHolder(binding)
            }
            HomeItemViewHolder.viewType -> {
                val binding: LayoutHomeItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_home_item,
                    parent, false
                )
                HomeItemViewHolder(binding)
            }
            BannerItemViewHolder.viewType -> {
                val binding: LayoutHomeBannerItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_home_banner_item,
                    parent, false
                )
                BannerItemViewHolder(binding)
            }
            HomeOwnerViewHolder.viewType -> {
                val binding: LayoutHomeOwnerBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_home_owner,
                    parent, false
                )
                HomeOwnerViewHolder(binding)
            }
            else -> throw Exception("not exist viewType")
        }
    }

    /**
     * Each holder exposes its binding for `onBindViewHolder`. Its companion `viewType` ties it to
     * one `HomeItemType` value.
     */
    class HomeItemViewHolder(val binding: LayoutHomeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            val viewType = HomeItemType.ITEM.type
        }
    }

    class HomeOwnerViewHolder(val binding: LayoutHomeOwnerBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            val viewType = HomeItemType.OWNER.type
        }
    }

    class BannerItemViewHolder(val binding: LayoutHomeBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            val viewType = HomeItemType.BANNER.type
        }
    }

    class SearchItemViewHolder(val binding: LayoutHomeSearchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            val viewType = HomeItemType.SEARCH.type
        }
    }

    /**
     * All three pieces of state are replaced before `notifyDataSetChanged`. Every row then
     * rebinds, so ITEM rows recompute progress from the new `modeList` and the banner reloads from
     * the new URL.
     */
    fun update(items: List<HomeItem>, modeList: List<Int>, bannerImageUrl: String?) {
        this.bannerImageUrl = bannerImageUrl
        this.modeList.clear()
        this.modeList.addAll(modeList)
        masters.clear()
        masters.addAll(items)
        notifyDataSetChanged()
    }
    interface OnHomeBannerItemClickListener {
        fun onClickHomeBannerItem()
    }

    interface OnHomeItemClickListener {
        /**
         * Receives the row's mode value taken from `HomeItem.mode`.
         */
        fun onClickHomeItem(actionId: Int)
    }

    interface OnHomeOwnerClickListener {
        fun onClickHomeOwner()
    }
}
