package com.atlassian.mobilekit.module.analytics.atlassian.experience

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Keeps the started experiences of both trackers, so that an outcome can still be reported, or a
 * forgotten experience purged, after the process restarts.
 */
@Database(
    entities = [ConcurrentSessionEvent::class, StartedExperience::class],
    version = 1,
    exportSchema = false
)
internal abstract class ExperienceTrackerDatabase : RoomDatabase() {
    abstract fun concurrentExperienceTrackerDao(): ConcurrentExperienceTrackerDao
    abstract fun experienceTrackerDao(): ExperienceTrackerDao

    companion object {
        fun default(context: Context): ExperienceTrackerDatabase =
            Room.databaseBuilder(context.applicationContext, ExperienceTrackerDatabase::class.java, "experience_tracker.db")
                .fallbackToDestructiveMigration()
                .build()
    }
}
