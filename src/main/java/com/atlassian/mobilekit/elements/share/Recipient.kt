package com.atlassian.mobilekit.elements.share

/**
 * Recipient
 * Defines the person (or address) of who the content should be shared with.
 */
sealed class Recipient(override val id: String) : Identifiable {
    /**
     * User receiving content is a known user of connected system.
     */
    data class UserRecipient(
        val aaid: String,
        val displayName: String,
        val avatarUrl: String?,
        val subType: String?
    ) : Recipient(aaid)

    /**
     * User is identified only by a known (full) email address.
     */
    data class EmailRecipient(val email: String) : Recipient(email)

    /**
     * User is identified (partially) by a known (partial) email address.
     */
    data class PartialEmailRecipient(val partialEmail: String) : Recipient(partialEmail)
}
