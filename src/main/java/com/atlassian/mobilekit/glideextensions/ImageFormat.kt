/*
 * Settings for AsyncDrawable.load; a 0 id means none, and width and height give the bounds.
 */
package com.atlassian.mobilekit.glideextensions

import androidx.annotation.DrawableRes

data class ImageFormat(
    @DrawableRes val placeholderResId: Int = 0,
    @DrawableRes val errorResId: Int = 0,
    val width: Int,
    val height: Int
)
