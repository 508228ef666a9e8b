package com.atlassian.mobilekit.module.analytics.atlassian

/**
 * An experience whose start and outcome are measured; the type goes into the experience key.
 */
data class ExperienceEvent(
    val name: String,
    val type: String = "load"
)
