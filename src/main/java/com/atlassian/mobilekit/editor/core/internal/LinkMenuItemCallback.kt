package com.atlassian.mobilekit.editor.core.internal

import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker

/**
 * Callbacks of the link menu shown for a selected link; linkData holds the link's attributes
 * when the caller has them.
 */
interface LinkMenuItemCallback {
    fun onLinkClicked()

    fun onLinkOpen(linkData: HashMap<String, String>? = null)

    fun onLinkEdit(trigger: EditorAnalyticsTracker.TriggerForLinkDialogCreation, linkData: HashMap<String, String>? = null)

    fun onLinkRemove(inputMethodForUnlink: InputMethodForUnlink)
}
