package com.atlassian.android.jira.core.common.internal.presentation.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * An image span drawn centred on the line's text rather than sitting on its baseline.
 */
class CenteredImageSpan : ImageSpan {

    constructor(context: Context, @DrawableRes resourceId: Int, verticalAlignment: Int) :
        super(context, resourceId, verticalAlignment)

    constructor(context: Context, bitmap: Bitmap, verticalAlignment: Int) :
        super(context, bitmap, verticalAlignment)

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
        val image = drawable
        val fontMetrics = paint.fontMetricsInt
        // The middle of the text between its ascent and descent, measured from the baseline y.
        val textCentre = y + (fontMetrics.descent + fontMetrics.ascent) / 2
        val translateY = textCentre - image.bounds.height() / 2
        canvas.save()
        canvas.translate(x, translateY.toFloat())
        image.draw(canvas)
        canvas.restore()
    }
}
