/*
 * Read-only, serializable view of a project's identity, display fields and type.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType

import java.io.Serializable

interface BasicProject : Serializable {
    val id: Long
    val name: String
    val key: String
    val avatar: String?
    val projectType: ProjectType

    /**
     * True only for the SERVICE_DESK project type.
     */
    fun isServiceDesk() = projectType == ProjectType.SERVICE_DESK
}
