package com.atlassian.mobilekit.adf.schema.nodes

/**
 * An emoji: its id, its short name (":smile:") and the text it shows.
 */
interface EmojiInfo {
    val id: String
    val shortName: String
    val emojiText: String
}
