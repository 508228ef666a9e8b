/*
 * Contract for loading a board's backlog, with an option to skip the stored copy.
 */
package com.atlassian.android.jira.core.features.backlog.data

import rx.Observable

interface FetchBacklogUseCase {
    fun execute(boardId: Long, forceRefresh: Boolean): Observable<Backlog>
}
