/*
 * Declares the rename use case. Its Single emits a State reducer rather than a finished State.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.rename.domain

import com.atlassian.android.jira.core.features.board.domain.State
import rx.Single

interface RenameColumn {
    fun execute(boardId: Long, moduleKey: String, columnId: Long, name: String): Single<State.() -> State>
}
