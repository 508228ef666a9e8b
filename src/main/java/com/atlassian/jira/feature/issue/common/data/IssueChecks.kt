package com.atlassian.jira.feature.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.flagged
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents.GraphqlServiceDeskPracticesContent
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.data.isJsmIncident as jsmIncident
import com.atlassian.android.jira.core.features.issue.common.data.isMajorIncident as majorIncident
import com.atlassian.android.jira.core.features.issue.common.data.isMajorIncidentField as majorIncidentField

/**
 * The issue's project; every issue has one, so a missing project field throws.
 */
fun Issue.requireBasicProject(): BasicProject = getMandatoryFieldContent(KnownType.Project)

/** Whether the issue is an incident of a service project that practises incident management. */
fun Issue.isJsmIncident(): Boolean = jsmIncident

/** Whether the issue is a service project incident marked as major. */
fun Issue.isMajorIncident(): Boolean = majorIncident

/** Whether the issue's major-incident field marks it as major, whatever its project. */
fun Issue.isMajorIncidentField(): Boolean = majorIncidentField

/** The issue's flag field, when it has one. */
fun Issue.getFlagged(): IssueField? = flagged

/** Whether any of the issue's fields is of the given type. */
fun Issue.hasFieldType(fieldType: IssueFieldType<*>): Boolean = allFields.any { it.fieldType == fieldType }

/**
 * Whether the issue's project practises change management, whose changes carry a risk assessment.
 * A missing field or practices list counts as no.
 */
val Issue.shouldHaveRiskAssessment: Boolean
    get() = allFields.firstOrNull { it.fieldType == KnownType.JsdServiceDeskPractices }?.getNullableContentAs(GraphqlServiceDeskPracticesContent::class.java)
        ?.serviceDeskPractices?.contains(CHANGE_MANAGEMENT_PRACTICE) ?: false

private const val CHANGE_MANAGEMENT_PRACTICE = "change-management"
