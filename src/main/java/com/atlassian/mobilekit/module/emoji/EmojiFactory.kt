package com.atlassian.mobilekit.module.emoji

/**
 * Looked up in a view's context by the editors that show emoji: gives the source whose provider
 * they observe.
 */
interface EmojiFactory {
    fun createEmojiSource(): EmojiSource

    /**
     * Loads emoji images into views, for the toolbar's emoji picker.
     */
    fun createLoader(): EmojiLoadingBridge

    /**
     * The preferences (skin tones, frequently used emoji) to use instead of the shared ones; null
     * keeps the shared ones.
     */
    fun createEmojiPreferences(): EmojiPreferences? = null
}
