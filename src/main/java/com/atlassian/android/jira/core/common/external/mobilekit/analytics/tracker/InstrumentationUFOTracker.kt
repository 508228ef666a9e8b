package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent

// No-op hooks for UFO experience start and completion.

fun notifyUfoExperienceStarted(event: ExperienceEvent) {
}

/**
 * Like the start hook, this receives the event but never reads it.
 */
fun notifyUfoExperienceCompleted(event: ExperienceEvent) {
}
