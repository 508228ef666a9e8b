/*
 * Contract for adding a named column to a board and getting the refreshed DisplayBoard as an
 * RxJava Single.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.create.domain

import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import rx.Single

interface CreateColumn {
    fun execute(boardDescription: BoardInfo, name: String): Single<DisplayBoard>
}
