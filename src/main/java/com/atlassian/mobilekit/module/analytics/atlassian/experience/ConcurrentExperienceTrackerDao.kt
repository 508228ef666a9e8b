/*
 * Room queries over the concurrentsessionevent table: insert, delete and lookup by experienceId,
 * and a listing of rows that belong to any other session.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
internal interface ConcurrentExperienceTrackerDao {
    /**
     * Room's default conflict strategy aborts, so inserting an experienceId that already exists
     * throws.
     */
    @Insert
    fun insert(event: ConcurrentSessionEvent): Long

    /**
     * Returns the number of rows removed, which is 0 or 1 given the unique experienceId.
     */
    @Query("delete from concurrentsessionevent where experienceId = :experienceId")
    fun delete(experienceId: String): Int

    @Query("""
        select *
        from concurrentsessionevent
        where experienceId = :experienceId
        limit 1
    """)
    fun find(experienceId: String): ConcurrentSessionEvent?

    @Query("""
        select *
        from concurrentsessionevent
        where sessionId != :sessionId
    """)
    fun others(sessionId: String): List<ConcurrentSessionEvent>
}
