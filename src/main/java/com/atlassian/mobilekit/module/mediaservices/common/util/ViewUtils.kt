/*
 * Sets a CardView's elevation and corner radius from dimension resources, which getDimension turns
 * into pixels for the device's density.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util

import androidx.annotation.DimenRes
import androidx.cardview.widget.CardView

object ViewUtils {
    @JvmStatic
    fun setCardViewElevation(cardView: CardView, @DimenRes elevation: Int) {
        cardView.cardElevation = cardView.resources.getDimension(elevation)
    }

    @JvmStatic
    fun setCardViewRadius(cardView: CardView, @DimenRes radius: Int) {
        cardView.radius = cardView.resources.getDimension(radius)
    }
}
