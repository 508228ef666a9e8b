/*
 * Fits an image size inside a 2048 by 2048 square and keeps its aspect ratio. Sizes already inside
 * are returned unchanged. Otherwise the longer side is set to 2048.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image

import kotlin.math.roundToInt

internal class ImageSizeConstrainer {
    companion object {
        const val MAX_TEXTURE_SIZE = 2048
    }

    internal fun alreadyWithinBounds(originalSize: Size): Boolean =
        originalSize.width <= MAX_TEXTURE_SIZE && originalSize.height <= MAX_TEXTURE_SIZE

    internal fun constrain(originalSize: Size): Size =
        if (alreadyWithinBounds(originalSize)) {
            originalSize
        } else {
            // A size is out of bounds here, so whichever side is longer must exceed 2048. A square
            // goes to this branch. For example, 4096x3000 gives a height of 3000*2048/4096 = 1500,
            // so the result is 2048x1500.
            if (originalSize.width >= originalSize.height &&
                originalSize.width > MAX_TEXTURE_SIZE
            ) {
                val newHeight =
                    (originalSize.height.toFloat() * MAX_TEXTURE_SIZE.toFloat() / originalSize.width.toFloat()).roundToInt()
                Size(MAX_TEXTURE_SIZE, newHeight)
            } else {
                // For example, 1000x5000 gives a width of 1000*2048/5000 = 409.6, which rounds to
                // 410, so the result is 410x2048.
                val newWidth =
                    (originalSize.width.toFloat() * MAX_TEXTURE_SIZE.toFloat() / originalSize.height.toFloat()).roundToInt()
                Size(newWidth, MAX_TEXTURE_SIZE)
            }
        }
}
