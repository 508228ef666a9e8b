/*
 * Forwards add and delete requests for issue remote links to RemoteLinksRepository, passing the
 * arguments through unchanged.
 */
package com.atlassian.android.jira.core.features.issue.common.field.remotelinks

import javax.inject.Inject

class RemoteLinksUseCase @Inject constructor(
    private val remoteLinksRepository: RemoteLinksRepository
) {
    /**
     * Title fallback and favicon derivation happen in the repository, not here.
     */
    suspend fun addRemoteLink(issueId: Long, url: String, displayText: String) {
        remoteLinksRepository.addRemoteLink(issueId, url, displayText)
    }

    suspend fun deleteRemoteLink(issueId: Long, linkId: Long) {
        remoteLinksRepository.deleteRemoteLink(issueId, linkId)
    }
}
