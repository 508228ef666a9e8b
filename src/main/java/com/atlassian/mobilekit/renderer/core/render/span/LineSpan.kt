/*
 * Draws a horizontal-rule drawable across each line the span covers, as a line background. The
 * rule's top edge is at the line's vertical midpoint, and its height comes from a dimension
 * resource.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.LineBackgroundSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

class LineSpan(context: Context) : LineBackgroundSpan {

    /**
     * getDrawable can return null, and in that case drawBackground draws nothing.
     */
    private val line: Drawable? = context.getDrawable(R.drawable.horizontal_rule)
    private val height: Int = context.resources.getDimensionPixelSize(R.dimen.horizontal_rule_height)

    override fun drawBackground(
        c: Canvas,
        p: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int
    ) {

        line?.let {
            // Example: top=10 and bottom=40 give 25, so the rule fills y 25 to 25+height, which
            // puts it just below the centre.
            val bottomPosition = ((top + bottom) / 2f).toInt() // vertically centered
            line.setBounds(left, bottomPosition, right, bottomPosition + height)
            line.draw(c)
        }
    }
}
