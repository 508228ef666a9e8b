package com.atlassian.mobilekit.module.renderer.core

import android.graphics.Canvas
import android.graphics.Paint

/**
 * A paragraph span with a background; the outermost of nested ones draws them all, each shifted
 * right by [indent].
 */
interface ParagraphBackground {
    fun drawBackground(canvas: Canvas, paint: Paint, text: CharSequence, indent: Int)
}
