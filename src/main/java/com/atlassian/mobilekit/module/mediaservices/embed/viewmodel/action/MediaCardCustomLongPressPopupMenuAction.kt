/*
 * Wraps three caller-supplied lambdas as a custom long-press menu entry for a media card: title
 * calls its lambda again on every read, and the other two members pass the MediaFile straight
 * through.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile

class MediaCardCustomLongPressPopupMenuAction(
    val menuItemTitle: () -> String,
    val executeActionForMediaFile: (MediaFile) -> Unit,
    val shouldShowMenuItemForMediaFile: (MediaFile) -> Boolean
) {

    val title: String
        get() = menuItemTitle()

    fun executeAction(mediaFile: MediaFile) {
        executeActionForMediaFile(mediaFile)
    }

    fun shouldShowMenuItem(mediaFile: MediaFile) = shouldShowMenuItemForMediaFile(mediaFile)

    internal interface InternalAction {
        val title: String
        fun execute()
        fun shouldShow(): Boolean
    }
}
