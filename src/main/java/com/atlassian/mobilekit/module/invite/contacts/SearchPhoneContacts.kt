/*
 * Contract for turning a stream of query strings into a stream of search results.
 */
package com.atlassian.mobilekit.module.invite.contacts

import com.atlassian.mobilekit.module.invite.util.Flow

import kotlinx.coroutines.channels.ReceiveChannel

internal interface SearchPhoneContacts {
  suspend fun execute(queryChannel: ReceiveChannel<String>): Flow<PhoneContactSearchResult>
}
