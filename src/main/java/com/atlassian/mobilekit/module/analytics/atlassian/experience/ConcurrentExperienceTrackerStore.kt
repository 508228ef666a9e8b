/*
 * Contract for persisting in-flight experiences, plus a factory that binds the Room DAO to a
 * session id.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import java.util.UUID

internal interface ConcurrentExperienceTrackerStore {
    fun add(experienceId: String, name: String, type: String, currentTimeMillis: Long)

    fun remove(experienceId: String)

    fun removeFromCurrentSession(experienceId: String): ConcurrentSessionEvent?

    fun staleExperiences(): List<ConcurrentSessionEvent>

    companion object {
        // Each call draws a fresh random session id, so rows written through any earlier store
        // count as stale for the new one.
        fun default(database: ExperienceTrackerDatabase): ConcurrentExperienceTrackerStore {
            return DefaultConcurrentExperienceTrackerStore(
                sessionId = UUID.randomUUID().toString(),
                dao = database.concurrentExperienceTrackerDao(),
            )
        }
    }
}
