/*
 * Room DAO over the StartedExperience table, keyed by name, to insert, look up and remove one
 * started experience per name.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface ExperienceTrackerDao {
    /**
     * Inserting a name that already exists overwrites its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(experience: StartedExperience)

    @Query("select * from startedexperience where name = :name limit 1")
    fun find(name: String): StartedExperience?

    @Query("delete from startedexperience where name = :name")
    fun delete(name: String): Int
}
