package com.atlassian.mobilekit.module.atlaskit.staging.span

/**
 * A span whose drawing is limited to the width of the view that shows it; the view hands in how
 * to read that width.
 */
interface MaximumWidthSpan {
    fun setMaximumWidth(maximumWidth: MaximumWidth)

    fun interface MaximumWidth {
        fun getMaximumWidth(): Int
    }
}
