/*
 * Plain EmojiInfo value holding id, shortName and emojiText. Equality compares all three fields,
 * unlike Emoji, which compares only id.
 */
package com.atlassian.mobilekit.adf.schema.nodes

internal class EmojiInfoImpl(
    override val id: String,
    override val shortName: String,
    override val emojiText: String,
) : EmojiInfo {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An Emoji node never equals this class, because the type check requires EmojiInfoImpl.
        if (other !is EmojiInfoImpl) return false
        if (id != other.id) return false
        if (shortName != other.shortName) return false
        if (emojiText != other.emojiText) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with multiplier 31, in the same order as equals.
        var result = id.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + emojiText.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmojiInfoImpl(id=$id, shortName=$shortName, emojiText=$emojiText)"
    }
}
