/*
 * Builds, on each call, an onLinkChanged message from the link data's string form.
 */
package com.atlassian.mobilekit.editor.toolbar

import com.atlassian.mobilekit.editor.toolbar.internal.link.data.SelectedLinkData

private class LinkChangedLog(private val linkData: SelectedLinkData) :
    () -> String {
    override fun invoke(): String = "onLinkChanged: ${linkData}"
}
