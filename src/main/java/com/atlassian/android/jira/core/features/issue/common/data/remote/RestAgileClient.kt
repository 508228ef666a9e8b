/*
 * Declares three agile operations that each take a board or sprint id plus a
 * RestMoveAndRankRequest and return an RxJava Completable.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestMoveAndRankRequest
import rx.Completable

interface RestAgileClient {
    fun moveToBacklog(boardId: Long, moveAndRankRequest: RestMoveAndRankRequest): Completable
    fun addIssueToSprint(sprintId: Long, moveAndRankRequest: RestMoveAndRankRequest): Completable
    fun moveToBoard(boardId: Long, moveAndRankRequest: RestMoveAndRankRequest): Completable
}
