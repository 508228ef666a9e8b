package com.atlassian.mobilekit.module.renderer.core

import android.graphics.Canvas
import android.graphics.Paint

/**
 * A span inside a paragraph background that draws its own background after the paragraph's, so that
 * it stays on top of it.
 */
interface HasBackgroundSpan {
    fun drawBackground(canvas: Canvas, paint: Paint, text: CharSequence)
}
