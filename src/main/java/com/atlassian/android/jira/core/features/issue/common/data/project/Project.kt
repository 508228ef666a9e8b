/*
 * Holds a project's details, its issue types and the time it was received, which drives the expiry
 * check. Equality and hashing cover only the descriptive fields, so copies received at different
 * times compare equal; an extension maps the simplified flag onto JiraProjectType.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration
import com.atlassian.jira.feature.project.JiraProjectType

data class Project(
    override val id: Long,
    override val key: String,
    override val name: String,
    override val avatar: String?,
    override val projectType: ProjectType,
    val description: String?,
    val issueTypes: List<IssueType>,
    val isRecent: Boolean,
    val isSimplified: Boolean,
    val receivedDate: DateTime
) : BasicProject, Expirable {
    /**
     * Expired only when more than DEFAULT_EXPIRY milliseconds separate receivedDate and dateTime;
     * a gap of exactly DEFAULT_EXPIRY is not expired, and a dateTime earlier than receivedDate
     * gives a negative duration, so it never counts as expired.
     */
    override fun expiredAt(dateTime: DateTime): Boolean =
        Duration(receivedDate, dateTime).millis > Expirable.DEFAULT_EXPIRY

    // Equality ignores isRecent, isSimplified and receivedDate.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Project
        if (id != other.id) return false
        if (key != other.key) return false
        if (name != other.name) return false
        if (avatar != other.avatar) return false
        if (projectType != other.projectType) return false
        if (description != other.description) return false
        if (issueTypes != other.issueTypes) return false
        return true
    }

    /**
     * Hashes exactly the fields equals compares, so equal projects always share a hash code; a
     * null avatar or description contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + projectType.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + issueTypes.hashCode()
        return result
    }

    companion object {
        const val serialVersionUID = 1L
    }
}

/**
 * Derived only from isSimplified: true maps to TEAM_MANAGED, false to COMPANY_MANAGED.
 */
val Project.jiraProjectType: JiraProjectType
    get() = if (isSimplified) {
        JiraProjectType.TEAM_MANAGED
    } else {
        JiraProjectType.COMPANY_MANAGED
    }
