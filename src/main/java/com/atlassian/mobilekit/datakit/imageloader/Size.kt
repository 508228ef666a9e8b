/*
 * Requested output size: the original size, an explicit width and height, or a pair of dimension
 * resource IDs.
 */
package com.atlassian.mobilekit.datakit.imageloader

import androidx.annotation.DimenRes

sealed class Size {
    object Original : Size()
    class ModifiedFromResources protected constructor() : Size() {
        /**
         * Both IDs default to 0 and are set only by the public constructor.
         */
        var widthResId: Int = 0
            private set
        var heightResId: Int = 0
            private set

        constructor(@DimenRes widthResId: Int, @DimenRes heightResId: Int) : this() {
            this.widthResId = widthResId
            this.heightResId = heightResId
        }
    }

    class Modified(val width: Int, val height: Int) : Size()
}
