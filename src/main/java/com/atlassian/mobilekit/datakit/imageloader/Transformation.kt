package com.atlassian.mobilekit.datakit.imageloader

/**
 * How a loaded image is shaped before it is shown.
 */
sealed class Transformation {
    object None : Transformation()
    object Circular : Transformation()
    data class RoundedCorners(val cornerRadius: Int) : Transformation()
}
