package com.atlassian.mobilekit.module.emoji

/**
 * Encapsulates an emoji storage.
 */
interface EmojiProvider {
    /**
     * All searchable emojis
     */
    fun getAll(): List<Emoji>

    /**
     * Queries emojis that have at least one of their words that starts with the input [query]
     */
    fun query(query: String?): List<Emoji>

    /**
     * Queries emojis whose short name or name has a word starting with [query]
     */
    fun queryByName(query: String): List<Emoji>

    /**
     * Queries emojis that have their [Emoji.id] matching the [id]
     */
    fun queryById(id: String): Emoji?

    /**
     * Queries the emoji whose [Emoji.fallback] text is [fallback]
     */
    fun queryByFallback(fallback: String): Emoji?

    /**
     * Queries emojis that have their alpha-numeric short names matching the input [shortName],
     * in other words if the query is stripped of colons (:), the stripped [shortName]
     * matches [Emoji.shortName]
     */
    fun queryByShortName(shortName: String): Emoji?

    /**
     * Queries emojis by a category
     */
    fun queryByCategory(category: Category): List<Emoji>
}
