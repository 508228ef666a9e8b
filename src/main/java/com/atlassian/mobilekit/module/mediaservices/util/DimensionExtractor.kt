package com.atlassian.mobilekit.module.mediaservices.util

/**
 * Works out the size of a preview from the size of the media it shows.
 */
object DimensionExtractor {

    private const val MAX_PREVIEW_SIDE = 480.0

    data class Dimension(val width: Double, val height: Double)

    /**
     * Scales the media's size down so that its longer side fits the preview, keeping its aspect
     * ratio; media smaller than that keeps its size. An unknown size gives a square preview.
     */
    @JvmStatic
    fun calculatePreviewDimensions(dimension: Dimension?): Dimension {
        if (dimension == null || dimension.width <= 0 || dimension.height <= 0) {
            return Dimension(MAX_PREVIEW_SIDE, MAX_PREVIEW_SIDE)
        }
        val scale = minOf(1.0, MAX_PREVIEW_SIDE / maxOf(dimension.width, dimension.height))
        return Dimension(dimension.width * scale, dimension.height * scale)
    }
}
