/*
 * Builds and sends remote-link requests for issues through the REST client, turning numeric ids
 * into path strings. Adding a link first derives a favicon address and a fallback title from the
 * URL, then wraps both in an AddWebLinkBody. Deleting passes the raw response through
 * unwrapResponse, while adding and listing return the client's result directly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.remotelinks

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.jira.feature.issue.RemoteLink
import com.atlassian.jira.infrastructure.model.error.unwrapResponse
import java.net.URL
import javax.inject.Inject

class RemoteLinksRepository @Inject constructor(
    private val remoteLinksRestClient: RemoteLinksRestClient
) {
    suspend fun addRemoteLink(issueId: Long, url: String, displayText: String) {
        // Yields null when the URL cannot be parsed, which then leaves the icon field null.
        val iconUrl = getFavicon(url)
        // A blank or whitespace-only display text falls back to the URL itself as the link title.
        val title = displayText.ifBlank { url }
        val icon = iconUrl?.let { AddWebLinkBody.Body.Icon(it) }
        val requestBody =
            AddWebLinkBody(
                remoteLinkObject =
                AddWebLinkBody.Body(
                    title = title,
                    url = url,
                    icon = icon
                )
            )
        remoteLinksRestClient.addRemoteLink(issueId.toString(), requestBody)
    }

    suspend fun deleteRemoteLink(issueId: Long, linkId: Long) {
        remoteLinksRestClient.deleteRemoteLink(issueId.toString(), linkId.toString()).unwrapResponse()
    }

    suspend fun getRemoteLinks(issueIdOrKey: IdOrKey.IssueIdOrKey): List<RemoteLink> = remoteLinksRestClient.getRemoteLinks(issueIdOrKey.value)

    private fun getFavicon(urlString: String): String? =
        runCatching { URL(urlString) }
            .getOrNull()
            ?.run {
                "$protocol://$host/favicon.ico"
            }
}
