/*
 * Caches the issue ids of one board for one module key, narrowed by sorted sets of filter and
 * sprint ids. Instances are stored in a key-value store under an expirable key built from the
 * board id and module key, and share one fixed expiration policy.
 */
package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import java.util.SortedSet
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

/**
 * Data object representing a board filtered by the values associated with this Object.
 */
data class DbFilteredBoard(
    val boardId: Long,
    val moduleKey: String,
    val filterIds: SortedSet<Long>,
    val sprintIds: SortedSet<Long>,
    val issueIds: Set<Long>,
    val receivedDate: String = DateTime.now().toString()
) {
    /**
     * The expiration and the key builder are shared by every cached filtered board.
     */
    companion object {
        /**
         * Passes 10 milliseconds and 30 days to Expiration.
         */
        val EXPIRATION = Expiration(
            TimeUnit.MILLISECONDS.toMillis(10),
            TimeUnit.DAYS.toMillis(30)
        )

        /**
         * Joins the prefix, board id and module key with no separator, so board 42 with module "m"
         * gives the prefix followed by "42m".
         */
        fun getKeyValueStoreKey(boardId: Long, moduleKey: String): ExpirableKey<DbFilteredBoard> {
            return ExpirableKey(
                "${DefaultDbBoardDataSource.FILTERED_BOARD_KEY_PREFIX}$boardId$moduleKey",
                DbFilteredBoard::class.java
            )
        }
    }
}
