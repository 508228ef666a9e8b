/*
 * Named image sizes listed from largest to smallest; sizeString renders 48 as "48 x 48".
 */
package com.atlassian.mobilekit.glideextensions

import kotlin.math.abs

enum class ImageSize(val sizeName: String, val size: Int) {
    RETINA_XXXLARGE_3X("xxxlarge@3x", 128 * 3),
    RETINA_XXLARGE_3X("xxlarge@3x", 96 * 3),
    RETINA_XXXLARGE("xxxlarge@2x", 128 * 2),
    RETINA_XXLARGE("xxlarge@2x", 96 * 2),
    LARGE_3X("large@3x", 48 * 3),
    XXXLARGE("xxxlarge", 128),
    XXLARGE("xxlarge", 96),
    NORMAL_3X("small@3x", 24 * 3),
    XLARGE("xlarge", 64),
    LARGE("large", 48),
    MEDIUM("medium", 32),
    NORMAL("small", 24),
    SMALL("xsmall", 16);

    val sizeString: String
        get() = "$size x $size"

    companion object {
        /**
         * Walks the entries and stops at the first one whose difference from size grows. For 50
         * the differences fall to 2 at LARGE and then rise to 18 at MEDIUM, so LARGE is returned;
         * on a tie, such as 40 between 48 and 32, the smaller MEDIUM wins because only a strictly
         * larger difference stops the walk.
         */
        fun fromSizeInt(size: Int): ImageSize {
            var closestSize = RETINA_XXXLARGE_3X
            var minDiff = abs(size - closestSize.size)
            // Entries are ordered by descending size, so the scan stops once the difference grows
            values().forEach {
                val diff = abs(size - it.size)
                if (diff > minDiff) {
                    return closestSize
                } else {
                    minDiff = diff
                    closestSize = it
                }
            }
            return closestSize
        }
    }
}
