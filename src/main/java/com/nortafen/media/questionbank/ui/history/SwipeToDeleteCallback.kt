/*
 * Paints a swipe-to-delete look for RecyclerView rows, which can only be swiped left and never
 * dragged. While a row moves, onChildDraw fills the strip it uncovers with the accent color and
 * draws a delete icon near the right edge. It then lets ItemTouchHelper move the row itself.
 * Subclasses must supply onSwiped, which decides what the swipe does.
 */
package com.nortafen.media.questionbank.ui.history

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import com.nortafen.media.questionbank.R

abstract class SwipeToDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val background = ColorDrawable()
    private val backgroundColor: Int = ContextCompat.getColor(context, R.color.colorAccent)
    private val icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_delete_white_24dp)
    /**
     * Both sizes are null when the icon drawable is missing, and onChildDraw then skips the icon.
     */
    private val inWidth = icon?.intrinsicWidth
    private val inHeight = icon?.intrinsicHeight
    /**
     * CLEAR erases the pixels it covers instead of painting a color.
     */
    private val clearPaint: Paint =
        Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    private fun clearCanvas(
        c: Canvas?,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {
        if (c != null) {
            c.drawRect(left, top, right, bottom, clearPaint)
        }
    }

    /**
     * Draws the colored background and the delete icon behind the item while it is swiped.
     */
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // A row at rest that is not being touched gets no background or icon, only the clear call
        // and the default drawing.
        if (dX == 0f && !isCurrentlyActive) {
            clearCanvas(
                c,
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat()
            )
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        val itemHeight = itemView.bottom - itemView.top

        background.color = backgroundColor
        // dX is negative in a left swipe, so the strip runs from right + dX to right. Example:
        // right 1080 and dX -300 give a strip from 780 to 1080.
        background.setBounds(
            itemView.right + dX.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        background.draw(c)

        if (icon != null && inWidth != null && inHeight != null) {
            // The margin (itemHeight - inHeight) / 2 is used both above and to the right, so the
            // icon sits as far from the right edge as from the top. Example: height 168, a 72 px
            // icon and right 1080 give margin 48, left 960 and right 1032.
            val deleteIconTop = itemView.top + (itemHeight - inHeight) / 2
            val deleteIconLeft = itemView.right - (itemHeight - inHeight) / 2 - inWidth
            val deleteIconRight = itemView.right - (itemHeight - inHeight) / 2
            val deleteIconBottom = deleteIconTop + inHeight
            icon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom)
            icon.draw(c)
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
