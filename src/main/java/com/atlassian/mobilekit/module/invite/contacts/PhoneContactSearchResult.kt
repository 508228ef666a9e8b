/*
 * Outcome of one phone contact search, always tagged with the query that produced it. Only Success
 * carries contacts; Error and PermissionRequired report an empty list by default.
 */
package com.atlassian.mobilekit.module.invite.contacts

sealed class PhoneContactSearchResult {
  abstract val query: String
  open val contacts = emptyList<Contact>()

  data class Success(
    override val query: String,
    override val contacts: List<Contact>
  ) : PhoneContactSearchResult()

  data class Error(
    override val query: String,
    val cause: Throwable
  ) : PhoneContactSearchResult()

  data class PermissionRequired(
    override val query: String
  ) : PhoneContactSearchResult()
}
