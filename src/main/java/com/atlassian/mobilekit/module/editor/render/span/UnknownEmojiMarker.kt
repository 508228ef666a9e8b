package com.atlassian.mobilekit.module.editor.render.span

import com.atlassian.mobilekit.module.editor.content.Content

/**
 * Marks the fallback text of an emoji node whose image was not found, keeping the node so that it
 * is saved unchanged and rendered again once the emoji is known.
 */
class UnknownEmojiMarker(val emoji: Content)
