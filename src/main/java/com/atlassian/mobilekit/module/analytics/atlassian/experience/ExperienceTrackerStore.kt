package com.atlassian.mobilekit.module.analytics.atlassian.experience

/**
 * The running experiences of the non-concurrent tracker, by name.
 */
internal interface ExperienceTrackerStore {
    fun add(name: String, type: String, experienceId: String, currentTimeMillis: Long)
    fun find(name: String): StartedExperience?

    /**
     * Returns the experience that was running under the name, or null when none was.
     */
    fun remove(name: String): StartedExperience?

    companion object {
        fun default(database: ExperienceTrackerDatabase): ExperienceTrackerStore =
            DefaultExperienceTrackerStore(database.experienceTrackerDao())
    }
}

internal class DefaultExperienceTrackerStore(
    private val dao: ExperienceTrackerDao,
) : ExperienceTrackerStore {
    override fun add(name: String, type: String, experienceId: String, currentTimeMillis: Long) {
        dao.insert(StartedExperience(name, type, experienceId, currentTimeMillis))
    }

    override fun find(name: String): StartedExperience? = dao.find(name)

    override fun remove(name: String): StartedExperience? {
        val experience = dao.find(name) ?: return null
        dao.delete(name)
        return experience
    }
}
