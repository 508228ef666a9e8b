package com.atlassian.jira.feature.board.impl.cardcovers

import com.atlassian.android.jira.core.gira.type.JiraBackgroundType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes a colour the cover of the issue with this id, on the site; the stored cover is forgotten.
 */
class UpdateCardCoverUseCase @Inject constructor(
    private val repository: CardCoverRepository
) {

    suspend fun execute(issueId: Long, colourKey: String) = withContext(Dispatchers.IO) {
        repository.update(issueId, JiraBackgroundType.COLOR, colourKey)
    }
}
