package com.atlassian.mobilekit.module.atlaskit.staging.span

import android.graphics.RectF

/**
 * A span that knows the area it was last drawn in, so a touch counts only inside it.
 */
interface BoundedSpan {
    /**
     * The bounds of the last draw in layout coordinates, or null before the span is drawn.
     */
    fun getLatestBounds(): RectF?
}
