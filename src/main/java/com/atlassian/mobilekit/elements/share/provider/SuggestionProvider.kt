/*
 * Turns a typed query into share recipient suggestions. A blank query gives an empty list, a
 * complete email with an allowed domain becomes an email recipient, and an address still being
 * typed becomes a partial-email recipient. Anything else is looked up through the user provider on
 * that provider's dispatcher. The public flags are read on every query, so changing them affects
 * the next call.
 */
package com.atlassian.mobilekit.elements.share.provider

import com.atlassian.mobilekit.elements.share.Recipient
import com.atlassian.mobilekit.elements.share.TypedSuggestionProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.withContext

public class SuggestionProvider(
    private val userProvider: ShareUserProvider,
    public var allowEmail: Boolean = true,
    public var allowAllDomains: Boolean = true,
    public var allowedDomains: List<String> = emptyList(),
) : TypedSuggestionProvider<Recipient> {
    private val partialEmailRegex: Regex = Regex("^[^\\s@]+@[^\\s@]*$")

    private val emailRegex: Regex = Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$")

    override suspend fun querySuggestions(query: String): List<Recipient>? = when {
        query.isBlank() -> emptyList()
        isAllowedEmail(query) -> listOf(Recipient.EmailRecipient(query))
        isAllowedPartialEmail(query) -> listOf(Recipient.PartialEmailRecipient(query))
        else -> queryUserProvider(query)
    }

    private suspend fun queryUserProvider(query: String) = withContext(userProvider.dispatcher) {
        try {
            userProvider.queryUsers(query).map { user ->
                Recipient.UserRecipient(
                    user.id,
                    user.displayName,
                    user.avatarUrl,
                    user.subType,
                )
            }
        } catch (e: Exception) {
            // Returning null lets callers tell a failed lookup apart from an empty list of
            // matches.
            Sawyer.safe.e("Share", "Failed to query users, falling back to null recipients")
            null
        }
    }

    private fun isAllowedPartialEmail(query: String) = allowEmail && partialEmailRegex.matches(query)

    private fun isAllowedEmail(query: String): Boolean {
        val candidateEmail = emailRegex.matches(query)
        // When emailRegex matches there is exactly one '@', so index 1 is the whole domain; the
        // list lookup is an exact, case-sensitive comparison.
        val domain = query.split('@').getOrNull(1)
        return allowEmail && candidateEmail && (allowAllDomains || allowedDomains.contains(domain))
    }
}
