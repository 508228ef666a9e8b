package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.common.model.utils.Expirable
import com.atlassian.android.jira.core.features.board.data.local.DbFilteredBoard
import java.util.Objects
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * This board only holds the ids of the issues that are part of the board.
 * This board is for faster lookup if the issue exists in the board and in what rank order based on board filter.
 */
data class FilteredBoard(
    val boardAndFilterIds: BoardAndFilterIds,
    /**
     * Issue ids that are part of this filtered board.
     */
    val issueIds: Set<Long> = emptySet(),
    val receivedDate: DateTime = DateTime.now()
) : Expirable {

    /**
     * Flattens issue ids from every column into one set, so an id in two columns is kept once;
     * receivedDate defaults to now.
     */
    constructor(board: Board) : this(
        BoardAndFilterIds(board),
        board.columns.flatMap { column ->
            column.issues.map { it.id }
        }.toSet()
    )

    constructor(board: DbFilteredBoard) : this(
        BoardAndFilterIds(board),
        board.issueIds,
        DateTime.parse(board.receivedDate)
    )

    /**
     * Expired only once strictly more than Board.EXPIRY milliseconds have passed since
     * receivedDate; exactly EXPIRY still counts as fresh.
     */
    override fun expiredAt(dateTime: DateTime): Boolean {
        return Duration(receivedDate, dateTime).millis > Board.EXPIRY
    }

    /**
     * receivedDate is left out on purpose, so boards differing only in receipt time compare equal;
     * hashCode must match this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as FilteredBoard?
        return boardAndFilterIds == that!!.boardAndFilterIds &&
                issueIds == that.issueIds
    }

    override fun hashCode(): Int {
        return Objects.hash(boardAndFilterIds, issueIds)
    }
}
