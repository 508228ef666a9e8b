/*
 * Reserves horizontal space in a line without drawing anything. getSize returns the current width
 * and draw is empty. setWidth can change that width later.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.text.style.UpdateAppearance

class TableCellDummySpan(private var width: Int) : ReplacementSpan(), UpdateAppearance {
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ) = width

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // do nothing
    }

    /**
     * This only updates the field. The new width takes effect the next time the layout calls
     * getSize.
     */
    fun setWidth(newWidth: Int) {
        width = newWidth
    }
}
