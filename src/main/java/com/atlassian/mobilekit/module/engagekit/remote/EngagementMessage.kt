/*
 * Holds one fetched message with its components, and defines identity by messageId and variationId
 * alone.
 */
package com.atlassian.mobilekit.module.engagekit.remote

class EngagementMessage(
    private val messageId: String,
    private val variationId: String,
    val components: List<EngagementMessageComponent>,
    private val holdout: Boolean
) {

    /**
     * components and holdout are ignored, so two copies of the same message variation compare
     * equal even when their components differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is EngagementMessage
            && this.messageId == other.messageId
            && this.variationId == other.variationId
    }

    override fun hashCode(): Int {
        // The hash uses the same two fields as equals, which keeps equal messages in the same hash
        // bucket.
        return (31 * this.messageId.hashCode()) + this.variationId.hashCode()
    }

    override fun toString(): String {
        return "EngagementMessage(messageId=$messageId, variationId=$variationId, components=$components, holdout=$holdout)"
    }
}
