package com.atlassian.mobilekit.module.renderer.core

import android.graphics.drawable.Drawable

/**
 * A span with drawables that ask the view showing it to redraw; the view hands itself in as the
 * callback while it shows the span, and null once it stops.
 */
interface CallbackSpan {
    fun setCallback(callback: Drawable.Callback?)
}
