/*
 * Callback for the emoji and mention toolbar buttons, one method each.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

interface ElementsToolbarCallback {
    fun onEmojiClicked()

    fun onMentionClicked()
}
