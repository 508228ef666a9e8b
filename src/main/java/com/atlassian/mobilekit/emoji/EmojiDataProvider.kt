package com.atlassian.mobilekit.emoji

import com.atlassian.mobilekit.module.emoji.Category
import com.atlassian.mobilekit.module.emoji.Emoji
import com.atlassian.mobilekit.module.emoji.service.MediaInfo

/**
 * Feed the emoji picker with data.
 */
interface EmojiDataProvider {
    /**
     * Queries all emojis for the given category.
     *
     * @param category the category to query.
     * @return a list of emojis of the given category.
     */
    suspend fun queryByCategory(category: Category): List<Emoji>

    /**
     * Returns all possible categories.
     *
     * @return a list of all categories.
     */
    suspend fun categories(): List<Category>

    /**
     * Returns media info for create Glide Header
     */
    suspend fun getEmojiMediaInfo(): MediaInfo?

    /**
     * Have a way to access the catalogue
     */
    suspend fun find(emojiId: String, shortName: String): Emoji?
}
