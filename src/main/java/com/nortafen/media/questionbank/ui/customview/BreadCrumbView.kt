/*
 * Draws a three-level breadcrumb (chapter list, middle item, question list) and reports taps on
 * earlier levels. The starting level comes from the first BreadCrumbView styleable attribute.
 * setColor styles each view against that level, and setOnTextViewClickListener makes only earlier
 * levels clickable. A tap clears the listeners, moves to the tapped level, notifies the listener
 * and restyles. Clicks are re-enabled after a 500 ms delay to block double taps.
 */
package com.nortafen.media.questionbank.ui.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.databinding.LayoutBreadCrumbBinding

/**
 * パンくずリストを表示するビュー
 */
class BreadCrumbView :LinearLayout, View.OnClickListener{

    /**
     * The state numbers match the companion constants and the integer read from the styleable
     * attribute.
     */
    enum class Level(val state:Int){
        UNSELECTED(0),CHAPTER_LIST(1),MIDDLE_ITEM(2),QUESTION_LIST(3)
    }

    interface OnBreadCrumbClickListener{
        fun onBreadCrumbClick(state: Level)
    }

    companion object {
        val TAG = "BreadCrumbView"
        const val UNSELECTED = 0
        const val CHAPTER_LIST = 1
        const val MIDDLE_ITEM = 2
        const val QUESTION_LIST = 3
        /**
         * Delay in milliseconds before tap listeners are restored.
         */
        private const val interval = 500L
    }

    private var callback: OnBreadCrumbClickListener? = null
    lateinit var binding:LayoutBreadCrumbBinding
    /**
     * init always replaces this value; an unset attribute yields UNSELECTED, not this initializer.
     */
    private var state = Level.CHAPTER_LIST

    /**
     * The order defines the indexes setColor compares against: chapter 0, arrows 1 and 3, middle
     * item 2, question list 4. The list is lazy because binding exists only after init inflates
     * it.
     */
    private val viewIdList: List<Int> by lazy {
        listOf(binding.chapterList.id,binding.middleItemArrow.id,binding.middleItem.id,binding.questionArrow.id,binding.questionList.id)
    }

    constructor(context: Context):super(context){
        init(context,null)
    }

    constructor(context: Context,attrs:AttributeSet?):super(context,attrs){
        init(context,attrs)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context,attributeSet,defStyleAttr){
        init(context,attributeSet)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.layout_bread_crumb,this,true)

        val array = context.theme.obtainStyledAttributes(attributeSet, R.styleable.BreadCrumbView, 0, 0)
        // Index 0 is the first attribute of the BreadCrumbView styleable; a missing or unknown
        // value maps to UNSELECTED.
        val recentState = array.getInt(0, UNSELECTED)
        state = when(recentState){
            CHAPTER_LIST->Level.CHAPTER_LIST
            MIDDLE_ITEM->Level.MIDDLE_ITEM
            QUESTION_LIST-> Level.QUESTION_LIST
            else->Level.UNSELECTED
        }

        setColor()
        setOnTextViewClickListener()
        array.recycle()
    }

    /**
     * 連続クリック防止の待機後、textViewのcallbackを戻す
     */
    private val runnable = Runnable { setOnTextViewClickListener() }

    private fun setColor() {
        // 現在の階層に当たるビューの位置（これより後ろは薄く表示する）
        val currentLevelIndex = when(state){
            // UNSELECTED maps to 5, past every index, so all views draw as earlier levels. For
            // MIDDLE_ITEM (2), the chapter is normal and the first arrow fully opaque. The middle
            // item is bold, and the second arrow and question list are dimmed to 0.4.
            Level.CHAPTER_LIST->0
            Level.MIDDLE_ITEM->2
            Level.QUESTION_LIST->4
            else->5
        }

        viewIdList.indices.forEach{
            when(val view:View? = binding.root.findViewById(viewIdList[it])){
                is TextView->{
                    if(it<currentLevelIndex){
                        val color = ContextCompat.getColor(context, R.color.darkGrey)
                        view.setTextColor(color)
                        view.setTypeface(null, Typeface.NORMAL)
                    }else if(it==currentLevelIndex){
                        val color = ContextCompat.getColor(context, R.color.grey_seventy)
                        view.setTextColor(color)
                        view.setTypeface(null, Typeface.BOLD)
                    }else{
                        val color = ContextCompat.getColor(context, R.color.darkGrey)
                        view.setTextColor(color)
                        view.alpha = 0.4f
                        view.setTypeface(null, Typeface.NORMAL)
                    }
                }
                is ImageView->{
                    view.setImageDrawable(null)
                    view.setImageResource(R.drawable.ic_chevron_right_black_18dp)
                    if(it>currentLevelIndex) view.alpha = 0.4f
                }
            }
        }
    }

    /**
     * レイアウトに設定された全てのtextViewに対し、callbackを解除する
     */
    private fun clearOnTextViewClickListener() {
        // Only these two views ever receive a listener; questionList never does.
        binding.chapterList.setOnClickListener(null)
        binding.middleItem.setOnClickListener(null)
    }

    /**
     * textViewのcallbackを戻す
     */
    private fun setOnTextViewClickListener(){
        when(state){
            // A level's label is clickable only when it comes before the current level. At
            // CHAPTER_LIST nothing comes before it, so nothing is clickable.
            Level.CHAPTER_LIST,Level.UNSELECTED->{
                binding.chapterList.setOnClickListener(null)
                binding.middleItem.setOnClickListener(null)
            }
            Level.MIDDLE_ITEM->{
                binding.chapterList.setOnClickListener(this)
                binding.middleItem.setOnClickListener(null)
            }
            Level.QUESTION_LIST->{
                binding.chapterList.setOnClickListener(this)
                binding.middleItem.setOnClickListener(this)
            }
        }
    }

    override fun onClick(v: View?) {
        clearOnTextViewClickListener()
        // This local shadows the field. Since only chapterList and middleItem get listeners, a tap
        // yields CHAPTER_LIST or MIDDLE_ITEM.
        val state = when(v?.id){
            R.id.chapterList->Level.CHAPTER_LIST
            R.id.middleItem->Level.MIDDLE_ITEM
            R.id.questionList->Level.QUESTION_LIST
            else->Level.UNSELECTED
        }
        this.state = state
        // The listener hears the new level before restyling. With no listener set, only the view
        // changes.
        this.callback?.onBreadCrumbClick(state)
        this.setColor()
        // Listeners stay cleared until the delayed runnable restores them for the new state.
        preventDoubleClick()
    }

    private fun preventDoubleClick() {
        // Removing any pending runnable first keeps a single restore scheduled, timed from the
        // latest tap.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, interval)
    }

    fun setOnBreadCrumbClickListener(listener:OnBreadCrumbClickListener){
        // Only one listener is kept; a later call replaces the earlier one.
        this.callback = listener
    }

}
