/*
 * Three use cases pass issue ids to the card cover repository and run its calls on the IO
 * dispatcher, and the fourth class adds nothing to its interface.
 */
package com.atlassian.jira.feature.board.impl.cardcovers

import com.atlassian.jira.feature.board.cardcover.AddAttachmentCardCoverUseCase
import com.atlassian.jira.feature.board.cardcover.CardCoversUseCase
import com.atlassian.jira.feature.board.cardcover.IssueCardCover
import com.atlassian.jira.feature.board.cardcover.RemoveCachedCardCoverUseCase
import com.atlassian.jira.feature.board.cardcover.RemoveCardCoverUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import javax.inject.Inject

class CardCoversUseCaseImpl @Inject constructor(
    private val repository: CardCoverRepository
) : CardCoversUseCase {

    /**
     * Emits the stored cover first when there is one, then the fetched one, so a collector can
     * show a cached cover before the fresh one; if fetch throws, the stored value has already been
     * emitted.
     */
    override fun execute(issueId: Long): Flow<IssueCardCover> = flow {
        repository.getStored(issueId)?.let { emit(it) }
        emit(repository.fetch(issueId))
    }.flowOn(Dispatchers.IO)
}

class RemoveCachedCardCoverUseCaseImpl @Inject constructor(
    private val repository: CardCoverRepository
) : RemoveCachedCardCoverUseCase {

    override suspend fun execute(issueId: Long) = withContext(Dispatchers.IO) {
        repository.removeStored(issueId)
    }
}

class RemoveCardCoverUseCaseImpl @Inject constructor(
    private val repository: CardCoverRepository
) : RemoveCardCoverUseCase {

    override suspend fun execute(issueId: Long) = withContext(Dispatchers.IO) {
        repository.remove(issueId)
    }
}

/**
 * Having no body, it relies on bodies already declared in AddAttachmentCardCoverUseCase.
 */
class AddAttachmentCardCoverUseCaseImpl @Inject constructor() : AddAttachmentCardCoverUseCase
