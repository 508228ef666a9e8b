/*
 * Adds bridge edit, focus, scroll and date actions to the media, formatting, block, element,
 * submit and link callbacks.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

interface ToolbarCallback : MediaToolbarCallback, TextFormatToolbarCallback,
    BlocksToolbarCallback, ElementsToolbarCallback, SubmitClickListener, LinkMenuItemCallback {

    fun performBridgeServiceEditAction(key: String, value: String? = null)

    fun setFocus()

    fun scrollToSelection()

    /**
     * No-op by default.
     */
    fun insertDate() = Unit
}
