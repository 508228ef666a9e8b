/*
 * Caches a board's backlog in Room: the backlog row, issues, sprints, and four cross-reference
 * tables that link board, backlog and sprints to issues with an order column. write replaces a
 * board's data as a whole, while the add, remove and rank methods change single links. Order
 * values come from the next*Order getters, which return one more than the highest order in the
 * whole table, so new links sort after all existing ones. rankIssue makes room by shifting every
 * order at or above the target slot up by one, then placing the issue there.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Completable
import io.reactivex.Single

@Dao
abstract class BacklogDao {

    @Transaction
    @Query("SELECT * FROM $TABLE_BACKLOG WHERE $COL_BACKLOG_BOARD_ID = :boardId")
    abstract fun getBacklog(boardId: Long): Single<DbCompleteBacklog>

    @Transaction
    open fun write(backlog: DbCompleteBacklog) {
        // The three issue deletes find their rows through the board's existing cross-ref rows, so
        // they run before the new issues and links are written; run later, they would delete the
        // freshly written issues too.
        deleteBacklogIssues(backlog.backlog.boardId)
        deleteBoardIssues(backlog.backlog.boardId)
        deleteSprintIssue(backlog.backlog.boardId)
        deleteSprints(backlog.backlog.boardId)

        insertBacklog(backlog.backlog)

        // Each issue is written once even if it is in several lists; distinctBy keeps the first
        // copy, taking backlog, then board, then sprint issues.
        backlog.backlogIssues.asSequence()
            .plus(backlog.boardIssues.asSequence())
            .plus(backlog.sprints.asSequence().flatMap { it.issues.asSequence() })
            .distinctBy { it.id }
            .toList()
            .let(::writeIssues)

        backlog.sprints
            .map { it.sprint }
            .toList()
            .let(::writeSprints)

        // Each order base is read once before its batch and the list index is added, so with a
        // highest existing order of 7, three backlog issues get 8, 9 and 10 in list order.
        val backlogIssueOrder = nextBacklogIssueOrder
        backlog.backlogIssues
            .mapIndexed { index, it -> DbBacklogIssuesCrossRef(backlog.backlog.boardId, backlogIssueOrder + index, it.id) }
            .let(::writeBacklogIssuesCrossRefs)

        val boardIssueOrder = nextBoardIssueOrder
        backlog.boardIssues
            .mapIndexed { index, it -> DbBoardIssuesCrossRef(backlog.backlog.boardId, boardIssueOrder + index, it.id) }
            .let(::writeBoardIssuesCrossRefs)

        val sprintOrder = nextSprintOrder
        backlog.sprints.asSequence()
            .map { it.sprint }
            .mapIndexed { index, it -> DbBoardSprintsCrossRef(backlog.backlog.boardId, sprintOrder + index, it.id) }
            .toList()
            .let(::writeBoardSprintsCrossRefs)

        // Sprint issues are numbered in one run across all sprints, so the second sprint's issues
        // continue after the first sprint's instead of restarting.
        val sprintIssueOrder = nextSprintIssueOrder
        backlog.sprints.asSequence()
            .flatMap { sprintWithIssues ->
                sprintWithIssues.issues
                    .asSequence()
                    .map { sprintWithIssues.sprint.id to it.id }
            }
            .mapIndexed { index, (sprintId, issueId) -> DbSprintIssuesCrossRef(sprintId, sprintIssueOrder + index, issueId) }
            .toList()
            .let(::writeSprintIssuesCrossRefs)
    }

    /**
     * IFNULL turns an empty table into 0, so the first order is 1; the maximum spans every board,
     * not just the one being written.
     */
    protected abstract val nextBacklogIssueOrder: Long
        @Query(
            "SELECT IFNULL(MAX($COL_BACKLOGISSUE_ORDER), 0) + 1 " +
                "FROM $TABLE_BACKLOG_ISSUES_CROSS_REFS"
        )
        get

    protected abstract val nextSprintOrder: Long
        @Query(
            "SELECT IFNULL(MAX($COL_BOARDSPRINT_ORDER), 0) + 1 " +
                "FROM $TABLE_BOARD_SPRINTS_CROSS_REFS"
        )
        get

    protected abstract val nextSprintIssueOrder: Long
        @Query(
            "SELECT IFNULL(MAX($COL_SPRINTISSUE_ORDER), 0) + 1 " +
                "FROM $TABLE_SPRINT_ISSUES_CROSS_REFS"
        )
        get

    protected abstract val nextBoardIssueOrder: Long
        @Query(
            "SELECT IFNULL(MAX($COL_BOARDISSUE_ORDER), 0) + 1 " +
                "FROM $TABLE_BOARD_ISSUES_CROSS_REFS"
        )
        get

    @Query("DELETE FROM $TABLE_BACKLOG WHERE $COL_BACKLOG_BOARD_ID = :boardId")
    protected abstract fun deleteBacklogIssues(boardId: Long)

    /**
     * Deletes issue rows that the board cross-ref table links to this board.
     */
    @Query("DELETE FROM backlog_issue WHERE id IN (SELECT $COL_BOARDISSUE_ISSUE_ID FROM $TABLE_BOARD_ISSUES_CROSS_REFS WHERE boardId = :boardId)")
    protected abstract fun deleteBoardIssues(boardId: Long)

    /**
     * Joins sprint-issue links to this board's sprint links by sprintId to find every issue in any
     * sprint of the board.
     */
    @Query("""
        DELETE FROM backlog_issue 
        WHERE id IN (
            SELECT issueId FROM backlog_sprint_issues_x_ref bsi, board_sprints_x_ref bs 
            WHERE bsi.sprintId == bs.sprintId and bs.boardId = :boardId
        )""")
    protected abstract fun deleteSprintIssue(boardId: Long)

    @Query("DELETE FROM $TABLE_SPRINTS WHERE $COL_SPRINT_BOARD_ID = :boardId")
    protected abstract fun deleteSprints(boardId: Long)

    /**
     * REPLACE makes an insert with an existing primary key overwrite that row instead of failing;
     * every insert in this DAO uses it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBacklog(backlog: DbBacklog)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSprint(dbSprint: DbSprint)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun writeIssues(issue: List<DbBacklogIssue>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun writeSprints(sprint: List<DbSprint>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun writeBacklogIssuesCrossRefs(entities: List<DbBacklogIssuesCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun writeBoardIssuesCrossRefs(entities: List<DbBoardIssuesCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun writeSprintIssuesCrossRefs(entities: List<DbSprintIssuesCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun writeBoardSprintsCrossRefs(entities: List<DbBoardSprintsCrossRef>)

    @Transaction
    open fun addToSprint(sprintId: Long, issue: DbBacklogIssue) {
        writeIssues(listOf(issue))
        // The issue row is written before its link, and the link takes the next table-wide order,
        // placing it last.
        writeSprintIssuesCrossRefs(listOf(DbSprintIssuesCrossRef(sprintId, nextSprintIssueOrder, issue.id)))
    }

    @Transaction
    open fun addToSprint(issueId: Long, sprintId: Long): Completable = Completable.fromAction {
        writeSprintIssuesCrossRefs(listOf(DbSprintIssuesCrossRef(sprintId, nextSprintIssueOrder, issueId)))
    }

    @Transaction
    open fun addToBacklog(boardId: Long, issueId: Long): Completable = Completable.fromAction {
        writeBacklogIssuesCrossRefs(listOf(DbBacklogIssuesCrossRef(boardId, nextBacklogIssueOrder, issueId)))
    }

    @Transaction
    open fun addToBacklog(boardId: Long, issue: DbBacklogIssue) {
        writeIssues(listOf(issue))
        writeBacklogIssuesCrossRefs(listOf(DbBacklogIssuesCrossRef(boardId, nextBacklogIssueOrder, issue.id)))
    }

    @Transaction
    open fun addToBoard(boardId: Long, issue: DbBacklogIssue) {
        writeIssues(listOf(issue))
        writeBoardIssuesCrossRefs(listOf(DbBoardIssuesCrossRef(boardId, nextBoardIssueOrder, issue.id)))
    }

    @Query(
        "DELETE FROM $TABLE_SPRINT_ISSUES_CROSS_REFS " +
            "WHERE $COL_SPRINTISSUE_SPRINT_ID = :sprintId AND $COL_SPRINTISSUE_ISSUE_ID = :issueId"
    )
    /**
     * Removes only the link between this sprint and issue; the issue row stays.
     */
    abstract fun removeFromSprint(issueId: Long, sprintId: Long): Completable

    @Query(
        "SELECT * FROM $TABLE_BACKLOG_ISSUES_CROSS_REFS WHERE $COL_BACKLOGISSUE_ISSUE_ID = :issueId " +
            "LIMIT 1"
    )
    /**
     * LIMIT 1 yields a single link when the issue sits in several backlogs, and null when it is in
     * none.
     */
    protected abstract fun getBacklogIssueCrossRef(issueId: Long): DbBacklogIssuesCrossRef?

    @Query("SELECT * FROM $TABLE_SPRINT_ISSUES_CROSS_REFS WHERE $COL_SPRINTISSUE_ISSUE_ID = :issueId")
    protected abstract fun getSprintIssueCrossRef(issueId: Long): DbSprintIssuesCrossRef?

    @Query("SELECT * FROM $TABLE_BOARD_ISSUES_CROSS_REFS WHERE $COL_BOARDISSUE_ISSUE_ID = :issueId")
    protected abstract fun getBoardIssueCrossRef(issueId: Long): DbBoardIssuesCrossRef?

    @Query(
        "UPDATE $TABLE_BOARD_ISSUES_CROSS_REFS " +
            "SET $COL_BOARDISSUE_ORDER = $COL_BOARDISSUE_ORDER + 1 " +
            "WHERE $COL_BOARDISSUE_ORDER >= :from"
    )
    /**
     * Raises the order of every board link at or above from, across all boards, which frees the
     * slot from.
     */
    protected abstract fun shiftOrderInBoard(from: Long)

    @Query(
        "UPDATE $TABLE_SPRINT_ISSUES_CROSS_REFS " +
            "SET $COL_SPRINTISSUE_ORDER = $COL_SPRINTISSUE_ORDER + 1 " +
            "WHERE $COL_SPRINTISSUE_ORDER >= :from"
    )
    protected abstract fun shiftOrderInSprints(from: Long)

    @Query(
        "UPDATE $TABLE_BACKLOG_ISSUES_CROSS_REFS " +
            "SET $COL_BACKLOGISSUE_ORDER = $COL_BACKLOGISSUE_ORDER + 1 " +
            "WHERE $COL_BACKLOGISSUE_ORDER >= :from"
    )
    protected abstract fun shiftOrderInBacklog(from: Long)

    @Transaction
    open fun rankIssue(issueId: Long, position: Position) {
        // Looks up the anchor issue's links (position.issueId), not the moved issue's; a table
        // where the anchor has no link is left unchanged.
        val boardIssueCrossRef = getBoardIssueCrossRef(position.issueId)
        val backlogIssueCrossRef = getBacklogIssueCrossRef(position.issueId)
        val sprintIssueCrossRef = getSprintIssueCrossRef(position.issueId)

        if (boardIssueCrossRef != null) {
            // With the anchor at order 5, After gives 6: rows at 6 and up move to 7 and up, then
            // the issue takes 6. Before gives 5: the anchor moves to 6 and the issue takes 5.
            val newOrder = when (position) {
                is Position.Before -> boardIssueCrossRef.order
                is Position.After -> boardIssueCrossRef.order + 1
            }
            // The shift has to run before the update; otherwise the issue's new order would be
            // shifted up by one as well.
            shiftOrderInBoard(newOrder)
            updateBoardIssueOrder(issueId, newOrder)
        }
        if (backlogIssueCrossRef != null) {
            val newOrder = when (position) {
                is Position.Before -> backlogIssueCrossRef.order
                is Position.After -> backlogIssueCrossRef.order + 1
            }
            shiftOrderInBacklog(newOrder)
            updateBacklogIssueOrder(issueId, newOrder)
        }
        if (sprintIssueCrossRef != null) {
            val newOrder = when (position) {
                is Position.Before -> sprintIssueCrossRef.order
                is Position.After -> sprintIssueCrossRef.order + 1
            }
            shiftOrderInSprints(newOrder)
            updateSprintIssueOrder(issueId, newOrder)
        }
    }

    @Query(
        "UPDATE $TABLE_SPRINT_ISSUES_CROSS_REFS " +
            "SET $COL_SPRINTISSUE_ORDER = :order " +
            "WHERE $COL_SPRINTISSUE_ISSUE_ID = :issueId"
    )
    /**
     * Sets this order on every sprint link of the issue, whichever sprint it is in.
     */
    protected abstract fun updateSprintIssueOrder(issueId: Long, order: Long)

    @Query(
        "UPDATE $TABLE_BACKLOG_ISSUES_CROSS_REFS " +
            "SET $COL_BACKLOGISSUE_ORDER = :order " +
            "WHERE $COL_BACKLOGISSUE_ISSUE_ID = :issueId"
    )
    protected abstract fun updateBacklogIssueOrder(issueId: Long, order: Long)

    @Query(
        "UPDATE $TABLE_BOARD_ISSUES_CROSS_REFS " +
            "SET $COL_BOARDISSUE_ORDER = :order " +
            "WHERE $COL_BOARDISSUE_ISSUE_ID = :issueId"
    )
    protected abstract fun updateBoardIssueOrder(issueId: Long, order: Long)

    @Transaction
    open fun addSprintToBacklog(boardId: Long, sprint: DbSprint) {
        insertSprint(sprint)
        // The sprint row goes in before its board link, and the link takes the next order, so the
        // sprint is listed after the existing ones.
        writeBoardSprintsCrossRefs(listOf(DbBoardSprintsCrossRef(boardId, nextSprintOrder, sprint.id)))
    }

    @Query(
        "DELETE FROM $TABLE_BACKLOG_ISSUES_CROSS_REFS " +
            "WHERE $COL_BACKLOGISSUE_BOARD_ID = :boardId AND $COL_BACKLOGISSUE_ISSUE_ID = :issueId"
    )
    /**
     * Deletes only this board's backlog link for the issue; the issue row stays.
     */
    abstract fun removeFromBacklog(boardId: Long, issueId: Long): Completable
}
