/*
 * Holds a board's saved quick-filter selection and builds its key-value store key.
 */
package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.mobilekit.module.datakit.Key
import java.util.Collections
import java.util.SortedSet

/**
 * All defaults are empty or false, meaning nothing is selected.
 */
data class DbSelectedQuickFilterResult(
    val userAccountIds: List<String> = Collections.emptyList(),
    val quickFilterIds: SortedSet<Long> = sortedSetOf(),
    val sprintIds: SortedSet<Long> = sortedSetOf(),
    val issueParentIds: SortedSet<Long> = sortedSetOf(),
    val labels: SortedSet<String> = sortedSetOf(),
    val flagged: Boolean = false,
    val epics: List<String> = Collections.emptyList()
) {

    companion object {
        /**
         * Joins the prefix, board id and module key without a separator, so board 12 with module
         * "x" gives the prefix plus "12x".
         */
        fun getKeyValueStoreKey(boardId: Long, moduleKey: String): Key<DbSelectedQuickFilterResult> =
            Key("${DefaultDbBoardDataSource.QUICK_FILTER_KEY_PREFIX}$boardId$moduleKey", DbSelectedQuickFilterResult::class.java)
    }
}
