package com.atlassian.android.jira.core.common.external.mobilekit.analytics

/**
 * Represents an object which houses or contains another object in Jira
 */
sealed class AnalyticContainer(
    val type: String,
    val id: String
) {
    data class Project(
        val projectId: String
    ) : AnalyticContainer(type = "project", id = projectId) {
        /**
         * Stored as decimal text, so Project(7L) equals Project("7").
         */
        constructor(projectId: Long) : this(projectId.toString())
    }
}
