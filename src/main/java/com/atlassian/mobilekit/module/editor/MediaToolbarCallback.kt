/*
 * Receives the toolbar's and insert menu's insert taps. The media methods take an inputMethod
 * string telling how the item was reached, the link and action-block inserts take analytics
 * tracker enum values, and the remaining inserts take no arguments.
 */
package com.atlassian.mobilekit.module.editor

/**
 * Callbacks for the insert actions of the toolbar and its insert menu: media, links and blocks.
 */
interface MediaToolbarCallback {
    fun onInsertAttachClicked(inputMethod: String)

    fun onInsertAttachImagifyClicked(inputMethod: String)

    fun onInsertFileClicked(inputMethod: String)

    fun onInsertFromCameraClicked(inputMethod: String)

    fun onInsertFromCameraImagifyClicked(inputMethod: String)

    fun onInsertVideoFromCameraClicked()

    fun onInsertDrawingClicked()

    fun onInsertLinkClicked(creationTrigger: EditorAnalyticsTracker.TriggerForLinkDialogCreation)

    fun onInsertTableClicked()

    fun onInsertStatusClicked()

    fun onInsertActionBlockClicked(inputMethod: EditorAnalyticsTracker.InputMethodForActionNodes)

    fun onInsertExpandClicked()

    fun onInsertDecisionBlockClicked()

    fun onInsertBlockQuoteClicked()

    fun onInsertPanelClicked()

    fun onInsertCodeBlockClicked()

    fun onInsertDividerClicked()
}
