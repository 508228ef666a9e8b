/*
 * Logs one "inserted mention" action through the analytics context provider given at construction.
 * Each event sends the mention id, access level and input method, plus fixed package attributes
 * and tags.
 */
package com.atlassian.mobilekit.module.mentions

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

/**
 * Sends mention events through the given context provider; without a provider nothing is sent.
 */
class MentionsAnalyticsTracker(
    private val analyticsContextProvider: AnalyticsContextProvider?
) {

    /**
     * value is the text sent as the "inputMethod" attribute.
     */
    enum class InsertType(val value: String) {
        TYPEAHEAD("typeahead")
    }

    fun trackMentionInserted(mentionId: String, accessLevel: Mention.AccessLevel?, insertType: InsertType) {
        // Every step is null-safe, so a null provider, or a null from any step, drops the event
        // quietly. A null accessLevel is sent as an empty string. The constant attributes are
        // added last, so they would win if a key clashed.
        analyticsContextProvider
            ?.trackContext()
            ?.action("inserted", "mention")
            ?.setAttributes(
                mapOf(
                    "mentionId" to mentionId,
                    "accessLevel" to (accessLevel?.toString() ?: ""),
                    "inputMethod" to insertType.value
                ) + CONSTANT_ATTRIBUTES
            )
            ?.setTags(CONSTANT_TAGS)
            ?.log()
    }

    private companion object {
        private val CONSTANT_ATTRIBUTES = mapOf("packageName" to "mentions")
        private val CONSTANT_TAGS = listOf("fabricElements")
    }
}
