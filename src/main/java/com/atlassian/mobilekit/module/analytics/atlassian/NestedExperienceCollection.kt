/*
 * Records which experience events are nested under a parent event. It is then told, along with the
 * tracker, when an event succeeds, fails or aborts.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

internal interface NestedExperienceCollection {
    fun put(
        parent: ExperienceEvent,
        nestedExperienceEvents: Set<ExperienceEvent>
    )

    fun onSuccess(
        tracker: ExperienceTracker,
        event: ExperienceEvent
    )

    fun onFail(
        tracker: ExperienceTracker,
        event: ExperienceEvent
    )

    fun onAbort(
        tracker: ExperienceTracker,
        event: ExperienceEvent
    )
}
