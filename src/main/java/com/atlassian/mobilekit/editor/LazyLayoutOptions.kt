/*
 * Serializable lazy-layout settings, disabled by default, holding preload counts and a spacer
 * height in dp.
 */
package com.atlassian.mobilekit.editor

import java.io.Serializable

data class LazyLayoutOptions(
    val enable: Boolean = false,
    val preloadParagraphsCount: Int = 7,
    val preloadParagraphsOutsideCount: Int = 3,
    val defaultSpacerHeightDp: Int = 300,
) : Serializable {

    /**
     * Sums both preload counts, so the defaults give 7 + 3 = 10.
     */
    fun minParagraphsCount(): Int {
        return preloadParagraphsCount + preloadParagraphsOutsideCount
    }

    companion object
}
