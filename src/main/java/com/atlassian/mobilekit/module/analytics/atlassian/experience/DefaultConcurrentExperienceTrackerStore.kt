/*
 * Store that tags every inserted row with this instance's session id and treats rows carrying any
 * other session id as stale.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

internal class DefaultConcurrentExperienceTrackerStore(
    private val sessionId: String,
    private val dao: ConcurrentExperienceTrackerDao,
) : ConcurrentExperienceTrackerStore {
    override fun add(experienceId: String, name: String, type: String, currentTimeMillis: Long) {
        dao.insert(
            ConcurrentSessionEvent(
                experienceId = experienceId,
                sessionId = sessionId,
                name = name,
                type = type,
                startTimeMillis = currentTimeMillis,
            ),
        )
    }

    override fun remove(experienceId: String) {
        dao.delete(experienceId)
    }

    override fun removeFromCurrentSession(experienceId: String): ConcurrentSessionEvent? {
        // Lookup is by id alone; an absent row returns null without deleting anything.
        val concurrentEvent = dao.find(experienceId) ?: return null
        val changedRows = dao.delete(experienceId)
        // If another caller deleted the row between find and delete, the count is 0 and the
        // exception is thrown instead of returning the event.
        if (changedRows != 1) {
            throw DatabaseModificationException()
        }
        return concurrentEvent
    }

    override fun staleExperiences(): List<ConcurrentSessionEvent> {
        return dao.others(sessionId = sessionId)
    }

    class DatabaseModificationException : RuntimeException(
        """
            Failed to remove an existing concurrent event. There is a chance it happens because the instance of
             `DefaultConcurrentExperienceTrackerStore` is being accessed from multiple threads
        """.trimIndent(),
    )
}
