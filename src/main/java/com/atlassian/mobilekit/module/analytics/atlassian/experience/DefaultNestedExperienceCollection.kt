package com.atlassian.mobilekit.module.analytics.atlassian.experience

import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.NestedExperienceCollection

/**
 * Remembers the experiences nested in each running one. When the parent fails or is aborted, its
 * nested experiences are aborted too; when it succeeds they are left to finish on their own.
 */
internal class DefaultNestedExperienceCollection : NestedExperienceCollection {
    private val nested = mutableMapOf<ExperienceEvent, Set<ExperienceEvent>>()

    @Synchronized
    override fun put(parent: ExperienceEvent, nestedExperienceEvents: Set<ExperienceEvent>) {
        nested[parent] = nestedExperienceEvents
    }

    override fun onSuccess(tracker: ExperienceTracker, event: ExperienceEvent) {
        take(event)
    }

    override fun onFail(tracker: ExperienceTracker, event: ExperienceEvent) {
        take(event).forEach { tracker.abort(it, "Parent experience failed.", emptyMap()) }
    }

    override fun onAbort(tracker: ExperienceTracker, event: ExperienceEvent) {
        take(event).forEach { tracker.abort(it, "Parent experience aborted.", emptyMap()) }
    }

    @Synchronized
    private fun take(parent: ExperienceEvent): Set<ExperienceEvent> = nested.remove(parent).orEmpty()
}
