/*
 * Visits content nodes, collecting each emoji node and returning false once there are more than
 * three emojis, for non-blank text, or for any type other than doc, paragraph or mention.
 */
package com.atlassian.mobilekit.module.editor.content

import com.atlassian.mobilekit.adf.AbstractCollectingTypeVisitor

/**
 * Determines if a document is an emojigram.
 */
class EmojigramCollectingTypeVisitor : AbstractCollectingTypeVisitor<Boolean>() {
    private var emojiCount = 0

    @Suppress("ComplexCondition")
    override fun visit(type: Type, param: Content): Boolean {
        return when {
            // container or 'denyList' nodes are ignored
            type == Type.DOC || type == Type.PARAGRAPH || type == Type.MENTION -> true
            type == Type.EMOJI -> {
                collect(param)
                // Pre-increment makes the fourth emoji return false, after it has been collected.
                ++emojiCount <= 3
            }
            type == Type.TEXT -> {
                val text = param.text ?: ""
                // Null text counts as blank, and so does text made only of characters at or below
                // a space.
                text.trim { it <= ' ' }.isEmpty()
            }
            else -> false
        }
    }

    private companion object
}
