/*
 * Room access to stored sprints. It reads a board's sprints by state, and it inserts, replaces or
 * changes the state of sprint rows.
 */
package com.atlassian.android.jira.core.features.sprints.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.atlassian.android.jira.core.features.backlog.data.local.DbSprint

import io.reactivex.Single

@Dao
interface SprintDao {

    /**
     * Matches sprints to a board through board_sprint link rows and returns only those with the
     * given state.
     */
    @Query("SELECT sprint.* FROM sprint LEFT JOIN board_sprint ON sprint.sprint_id = board_sprint.sprint_id WHERE board_id = :boardId AND sprint_state = :state")
    fun getSprintsForBoard(boardId: Long, state: String): Single<List<DbSprint>>

    //Insert is unique if present ignore insertion
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSprint(dbSprint: DbSprint)

    /**
     * REPLACE writes the row as a new insert when no sprint with the same primary key exists.
     * Otherwise it replaces the existing one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateSprint(dbSprint: DbSprint)

    @Query("UPDATE sprint SET sprint_state = :state WHERE sprint_id = :sprintId")
    fun updateSprintState(state: String, sprintId: Long)
}
