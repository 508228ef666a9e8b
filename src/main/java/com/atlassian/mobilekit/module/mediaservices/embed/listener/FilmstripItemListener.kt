package com.atlassian.mobilekit.module.mediaservices.embed.listener

import android.net.Uri
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator

/**
 * What the host does when a filmstrip card is opened, selected in edit mode, or its link tapped.
 */
interface FilmstripItemListener {
    fun openFiles(fileLocators: List<FileLocator>, startingPosition: Int)

    fun openLink(link: Uri)

    /**
     * Hosts without an edit mode ignore selection.
     */
    fun selectFile(position: Int) {}
}
