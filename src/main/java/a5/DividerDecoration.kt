/*
 * Draws a divider under list rows in two steps that share one rule. getItemOffsets opens a gap of
 * height px below each row that is not the last adapter item, and onDraw paints a rectangle of the
 * configured color into that same gap. Builder gathers the color, side margins and height, and
 * build makes the decoration.
 */
package a5

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of [height] px under every list row but the last, inset by [marginLeft] and [marginRight].
 */
class DividerDecoration private constructor(
    private val color: Int,
    private val marginLeft: Int,
    private val marginRight: Int,
    private val height: Int
) : RecyclerView.ItemDecoration() {

    /**
     * The paint takes its ARGB color from the constructor, so Builder's default of 0 is fully
     * transparent.
     */
    private val paint = Paint().apply { color = this@DividerDecoration.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isLast(view, parent)) outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            val top = child.bottom.toFloat()
            c.drawRect((parent.paddingLeft + marginLeft).toFloat(), top,
                (parent.width - parent.paddingRight - marginRight).toFloat(), top + height, paint)
        }
    }

    /**
     * With 5 items the last position is 4; with no adapter the target is -1.
     */
    private fun isLast(view: View, parent: RecyclerView): Boolean =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

    class Builder(context: Context?) {
        private var color = 0
        private var marginLeft = 0
        private var marginRight = 0
        private var height = 1

        fun setColor(color: Int) = apply { this.color = color }

        fun setMargin(left: Int, right: Int) = apply { marginLeft = left; marginRight = right }

        fun setHeight(height: Int) = apply { this.height = height }

        fun build() = DividerDecoration(color, marginLeft, marginRight, height)
    }
}
