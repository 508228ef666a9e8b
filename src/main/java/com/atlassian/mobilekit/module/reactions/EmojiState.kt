package com.atlassian.mobilekit.module.reactions

/**
 * The possibles attributes of an emoji when we draw it on the UI
 *
 * @param value attributes to map
 */
enum class EmojiState(val value: String) {
    /**
     * Adding a new reaction.
     */
    NEW("new"),

    /**
     * Existing reaction not reacted.
     */
    EXISTING_NOT_REACTED("existingNotReacted"),

    /**
     * Existing reaction reacted.
     */
    EXISTING_REACTED("existingReacted")
}
