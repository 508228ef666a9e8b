/*
 * Builds the storage key for a board's swimlane state.
 */
@file:JvmName("DbBoardDataSourceKt")

package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId
import com.atlassian.mobilekit.module.datakit.Key

/**
 * Concatenates SWIMLANE_KEY_PREFIX, boardId, moduleKey and strategyId.id with no separators, and
 * types the key as DbSwimlaneState.
 */
fun swimlaneStateKey(
    boardId: Long,
    moduleKey: String,
    strategyId: SwimlaneStrategyId
): Key<DbSwimlaneState> =
    Key(
        DefaultDbBoardDataSource.SWIMLANE_KEY_PREFIX + boardId + moduleKey + strategyId.id,
        DbSwimlaneState::class.java
    )
