/*
 * Holds one vertical media card in a list and binds it to either a regular or a temporary card
 * controller, keeping at most one at a time. Each setData call first drops the previous
 * controller, removing the temporary controller's view, then passes the card view to the new
 * controller's load. It can also cancel the regular controller, pass an image link to the card,
 * and switch the card's background between a solid selection colour and its original background.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.recyclerview

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.module.mediaservices.embed.controller.MediaItemCardController
import com.atlassian.mobilekit.module.mediaservices.embed.controller.MediaTempItemCardController
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaCardVertical

class MediaItemViewHolder(
    val mediaCardVertical: MediaCardVertical,
    private val selectionColor: Int
) : RecyclerView.ViewHolder(mediaCardVertical) {
    var mediaItemCardController: MediaItemCardController? = null
        private set
    var mediaTempItemCardController: MediaTempItemCardController? = null
        private set
    /**
     * Captured once at construction so that setHighlighted(false) can restore it after a selection
     * drawable has replaced it.
     */
    private val defaultBackground: Drawable = mediaCardVertical.background

    private fun clearController() {
        mediaTempItemCardController?.removeView()
        mediaTempItemCardController = null
        mediaItemCardController = null
    }

    fun setData(mediaItemCardController: MediaItemCardController) {
        clearController()
        this.mediaItemCardController = mediaItemCardController
        mediaItemCardController.load(mediaCardVertical)
    }

    fun setData(mediaTempItemCardController: MediaTempItemCardController) {
        clearController()
        this.mediaTempItemCardController = mediaTempItemCardController
        mediaTempItemCardController.load(mediaCardVertical)
    }

    /**
     * Only the regular controller is cancelled; a bound temporary controller is left as it is.
     */
    fun cancel() {
        mediaItemCardController?.cancel()
    }

    fun setImageLinkUrl(url: String) {
        mediaCardVertical.setImageLink(url)
    }

    fun setHighlighted(enable: Boolean) {
        if (enable) {
            val drawable = GradientDrawable()
            drawable.setColor(selectionColor)
            mediaCardVertical.background = drawable
        } else {
            mediaCardVertical.background = defaultBackground
        }
    }

}
