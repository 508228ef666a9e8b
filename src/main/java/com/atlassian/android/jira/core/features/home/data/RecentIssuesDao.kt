/*
 * Room access for the activities and recentIssues tables: getUserActivities reads both in one
 * transaction, and clearAndWriteRecentIssues wipes both and inserts a fresh activity with its
 * issues.
 */
package com.atlassian.android.jira.core.features.home.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface RecentIssuesDao {

    @Transaction
    suspend fun getUserActivities(): DbActivitiesWithIssues {
        val recentIssues = getRecentIssues()
        val activities = getAllActivities()
        // With no activity row, stored issues are dropped too, so leftover recentIssues rows alone
        // return empty lists.
        return if (activities.isEmpty()) {
            DbActivitiesWithIssues(listOf(), listOf())
        } else {
            DbActivitiesWithIssues(activities, recentIssues)
        }
    }

    @Query("SELECT * FROM activities ORDER BY timestamp DESC")
    suspend fun getAllActivities(): List<DbActivities>

    /**
     * REPLACE only matters for a nonzero id; the default id 0 lets Room generate a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllActivities(activities: DbActivities)

    @Query("SELECT * FROM recentIssues")
    suspend fun getRecentIssues(): List<DbRecentIssues>

    @Insert
    suspend fun insertRecentIssues(recentIssues: List<DbRecentIssues>)

    /**
     * Delete then insert inside one transaction, so readers see either the old set or the new one.
     */
    @Transaction
    suspend fun clearAndWriteRecentIssues(activities: DbActivities, recentIssues: List<DbRecentIssues>) {
        clearRecentIssuesEntities()
        insertUserActivities(activities, recentIssues)
    }

    @Query("DELETE FROM activities")
    fun deleteActivities()

    @Query("DELETE FROM recentIssues")
    fun deleteRecentIssues()

    @Transaction
    suspend fun clearRecentIssuesEntities() {
        deleteActivities()
        deleteRecentIssues()
    }

    @Transaction
    suspend fun insertUserActivities(activities: DbActivities, recentIssues: List<DbRecentIssues>) {
        insertAllActivities(activities)
        insertRecentIssues(recentIssues)
    }
}
