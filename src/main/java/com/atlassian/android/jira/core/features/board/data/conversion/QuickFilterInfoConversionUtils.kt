package com.atlassian.android.jira.core.features.board.data.conversion

import com.atlassian.android.jira.core.features.board.data.local.DbBoardQuickFilterInfo
import com.atlassian.android.jira.core.features.board.data.remote.QuickFilterInfo

/**
 * Convert quick filter data type to DBO type
 */
fun QuickFilterInfo.toDb(): DbBoardQuickFilterInfo =
        DbBoardQuickFilterInfo(
                id = id,
                name = name,
                query = query,
                description = description,
                canEdit = canEdit
        )
