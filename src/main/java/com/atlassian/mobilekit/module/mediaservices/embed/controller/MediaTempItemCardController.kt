package com.atlassian.mobilekit.module.mediaservices.embed.controller

import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaStatus
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaTempItemUtils
import com.atlassian.mobilekit.module.mediaservices.embed.R
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnMediaTempItemCardActionListener
import com.atlassian.mobilekit.module.mediaservices.embed.model.MediaAction
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardRenderable
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.UploadCardItemViewModel
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardAction
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardActions

/**
 * Drives the card of one upload: its progress while it runs (a null progress once it is done),
 * and on failure the actions to try again or remove it. Two controllers of the same upload item
 * are equal, which is how the adapter finds a card's controller.
 */
class MediaTempItemCardController(val mediaUploadItem: MediaUploadItem) {
    private var onMediaTempItemCardActionListener: OnMediaTempItemCardActionListener? = null
    private var mediaCardRenderable: MediaCardRenderable? = null
    private var progress: MediaUploader.UploaderProgress? = MediaUploader.UploaderProgress(MediaStatus.UPLOADING)
    private var error = false

    fun setOnMediaTempItemCardActionListener(listener: OnMediaTempItemCardActionListener?) {
        onMediaTempItemCardActionListener = listener
    }

    fun load(mediaCardRenderable: MediaCardRenderable) {
        this.mediaCardRenderable = mediaCardRenderable
        mediaCardRenderable.setItemType(MediaTempItemUtils.getMediaTempItemType(mediaUploadItem))
        mediaCardRenderable.setItemId(mediaUploadItem.key)
        render()
    }

    fun updateUploadProgress(uploaderProgress: MediaUploader.UploaderProgress?) {
        progress = uploaderProgress
        error = false
        render()
    }

    fun showError() {
        error = true
        render()
    }

    fun hideError() {
        error = false
        render()
    }

    /**
     * Lets go of the card, so a recycled view no longer shows this upload.
     */
    fun removeView() {
        mediaCardRenderable?.clear()
        mediaCardRenderable = null
    }

    private fun render() {
        val renderable = mediaCardRenderable ?: return
        val context = renderable.cardContext
        // A failed upload shows its file like a finished one, with the actions to recover.
        val viewModel = UploadCardItemViewModel(context, mediaUploadItem, if (error) null else progress)
        val remove = action(renderable, R.string.mediaservices_embed_card_menu_action_remove, MediaAction.REMOVE)
        viewModel.actions = if (error) {
            MediaCardActions()
                .withPrimaryActions(listOf(action(renderable, R.string.mediaservices_embed_action_try_again, MediaAction.RETRY)), false)
                .withSecondaryActions(listOf(remove))
        } else {
            MediaCardActions().withSecondaryActions(listOf(remove))
        }
        renderable.setCardViewModel(viewModel)
        renderable.setFinishedLoading(true)
    }

    private fun action(renderable: MediaCardRenderable, title: Int, mediaAction: MediaAction) =
        MediaCardAction(renderable.cardContext.getString(title)) {
            onMediaTempItemCardActionListener?.onAction(mediaAction, mediaUploadItem)
        }

    override fun equals(other: Any?): Boolean =
        other is MediaTempItemCardController && other.mediaUploadItem == mediaUploadItem

    override fun hashCode(): Int = mediaUploadItem.hashCode()
}
