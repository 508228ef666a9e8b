/*
 * Matches a board name against the trimmed query, case-insensitively: " Sprint " matches "Team
 * SPRINT board".
 */
package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.jira.core.features.project.data.BoardInfo
import java.util.Locale

internal fun BoardInfo.match(query: String) = this.name
    .lowercase(Locale.ROOT)
    .contains(query.trim().lowercase(Locale.ROOT), ignoreCase = false)
