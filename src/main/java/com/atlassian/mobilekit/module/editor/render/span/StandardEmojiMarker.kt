package com.atlassian.mobilekit.module.editor.render.span

/**
 * Marks a unicode emoji typed from the keyboard that no emoji provider knows; it is saved as an
 * emoji node made from its code points.
 */
class StandardEmojiMarker
