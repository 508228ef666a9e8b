/*
 * Creates a named sprint on a board by passing both arguments straight to the backlog repository.
 */
package com.atlassian.android.jira.core.features.backlog.data

import javax.inject.Inject

class DefaultCreateSprint @Inject constructor(
    private val repository: BacklogRepository,
) : CreateSprint {
    override fun execute(boardId: Long, name: String) = repository.createSprint(boardId, name)
}
