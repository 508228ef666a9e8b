/*
 * Declares the three link actions a menu reports: edit with a creation trigger and optional
 * metadata, open, and remove.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import com.atlassian.mobilekit.editor.analytics.EditorAnalyticsTracker
import java.util.HashMap

interface LinkMenuItemCallback {
    fun onLinkEdit(creationTrigger: EditorAnalyticsTracker.TriggerForLinkDialogCreation, metadata: HashMap<String, String>?)
    fun onLinkOpen(metadata: HashMap<String, String>?)
    fun onLinkRemove(inputMethod: InputMethodForUnlink)
}
