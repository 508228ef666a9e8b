package com.atlassian.mobilekit.module.editor

import com.atlassian.mobilekit.editor.core.internal.LinkMenuItemCallback
import com.atlassian.mobilekit.module.emoji.Emoji

/**
 * Everything the editor toolbars ask of the editor: text formats, blocks, inserts, links,
 * mentions, emoji, actions, decisions and submit. inputMethod tells how a button was reached.
 */
interface ToolbarCallback : MediaToolbarCallback, BlocksToolbarCallback, LinkMenuItemCallback {
    fun onBoldClicked(inputMethod: String = "toolbar")

    fun onItalicClicked(inputMethod: String = "toolbar")

    fun onUnderlineClicked(inputMethod: String = "toolbar")

    fun onCodeClicked(inputMethod: String = "toolbar")

    fun onStrikeClicked(inputMethod: String = "toolbar")

    fun onEmojiClicked()

    fun onPickerEmojiSelected(emoji: Emoji)

    fun onMentionClicked()

    fun onActionClicked()

    fun onDecisionClicked()

    fun onSubmitClicked()

    /**
     * Runs an edit of the web editor by its key; an editor without a web bridge ignores it.
     */
    fun performBridgeServiceEditAction(key: String, value: String? = null) = Unit
}
