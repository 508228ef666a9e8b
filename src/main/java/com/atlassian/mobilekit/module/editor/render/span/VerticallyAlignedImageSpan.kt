/*
 * An image span that draws its drawable bottom-aligned on the text baseline and reserves line
 * height above the baseline equal to the drawable's bounds bottom. getSize and draw share one
 * weakly cached drawable.
 */
package com.atlassian.mobilekit.module.editor.render.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

import java.lang.ref.WeakReference

@Suppress("MagicNumber")
open class VerticallyAlignedImageSpan(drawable: Drawable, src: String) :
    ImageSpan(drawable, src, DynamicDrawableSpan.ALIGN_BASELINE) {
    private var drawableRef: WeakReference<Drawable>? = null

    /**
     * Reuses the drawable while the weak reference still holds it; otherwise it fetches it again
     * from getDrawable.
     */
    protected val cachedDrawable: Drawable
        get() {
            val drawable = drawableRef?.get()
            if (drawable != null) return drawable
            val d = getDrawable()
            drawableRef = WeakReference(d)
            return d
        }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: FontMetricsInt?): Int {
        val drawable = cachedDrawable
        val bounds = drawable.bounds
        if (fm != null) {
            // A bounds bottom of 40 gives ascent and top of -40 with descent 0, so the line holds
            // 40px above the baseline and nothing below.
            val height = -bounds.bottom
            fm.ascent = height
            fm.descent = 0
            fm.top = fm.ascent
            fm.bottom = 0
        }
        return bounds.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = cachedDrawable
        // y is the baseline, so y 100 with a bounds bottom of 40 draws from 60 to 100; save and
        // restore confine the translation.
        val b = y - drawable.bounds.bottom
        canvas.save()
        canvas.translate(x, b.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
