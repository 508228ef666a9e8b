package com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink

/**
 * Callbacks for the add and remove web link flow. onRemoveWebLink may be called with no id, in
 * which case linkId is null.
 */
interface WebLinkActions {

    /**
     * Action called when a "Remove" button is clicked for the WebLink Line Item
     */
    fun onRemoveWebLink(linkId: Long? = null)

    /**
     * Action to confirm the removal of a WebLink
     */
    fun onRemoveWebLinkConfirmed()

    /**
     * Action called when a "Add Web Link" button is clicked from the weblink header item
     */
    fun onAddWebLink()

    /**
     * Action to confirm adding a WebLink
     */
    fun onAddWebLinkConfirmed()

    /**
     * Called when the URL or the display text of the WebLink being added changes
     */
    fun onWebLinkUrlChanged(url: String)
    fun onWebLinkDisplayTextUpdated(displayText: String)

    /**
     * Action called when cancel button is clicked from the add new weblink dialog
     */
    fun onDismissWebLinkDialog()

    fun onCancel()
}
