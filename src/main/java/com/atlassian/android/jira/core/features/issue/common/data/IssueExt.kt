/*
 * Extension helpers on Issue that read typed field contents. They check whether an issue satisfies
 * search params locally, report flagged and incident state, and strip parent and subtask fields.
 * issueMatchesParams pulls plain values (assignee account id, labels, type name, status name, epic
 * key) out of the issue and hands them to hasMatchingFilters, then ANDs that result with a text
 * match. isMajorIncident checks the major-incident field only after isJsmIncident holds.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.ASSIGNEE
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.FLAGGED
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.ISSUE_TYPE
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.LABELS
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.PARENT
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.SUBTASKS
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.SUMMARY
import com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents.GraphqlServiceDeskPracticesContent
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.flaggedStatus
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.Epic
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.search.data.IssueSearchParams
import com.atlassian.android.jira.core.features.search.data.SearchAssignee
import com.atlassian.android.jira.core.features.search.data.SearchLabel
import java.util.Locale

/**
 * Compared for exact, case-sensitive equality with the MajorIncident field's string content in
 * isMajorIncidentField.
 */
const val MAJOR_INCIDENT_STRING = "MAJOR_INCIDENT"

/**
 * Null when the issue has no Epic field or that field's content is null.
 */
fun Issue.getEpic(): Epic? {
    val field = getNullableField(IssueFieldType.KnownType.Epic)
    return field?.getNullableContentAs(Epic::class.java)
}

/**
 * filterNextGenFields drops these keys from both labeledFields and moreFields.
 */
private val NEXT_GEN_FILTER_IDS = arrayOf(PARENT.id, SUBTASKS.id)

// Applies the search filters, then a case-insensitive text match
// of the query against the summary or the issue key
fun Issue.issueMatchesParams(query: IssueSearchParams): Boolean {
    val key = key
    val summary: String = getFieldContent(SUMMARY, String::class.java)
    val epic = getEpic()
    val assignee: User? = getNullableFieldContent(ASSIGNEE, User::class.java)
    val labels: Set<*>? = getNullableFieldContent(LABELS, Set::class.java)
    val issueType: IssueType? = getNullableFieldContent(ISSUE_TYPE, IssueType::class.java)
    val status: Status = getMandatoryFieldContent(IssueFieldType.KnownType.Status)

    val filtersMatch = hasMatchingFilters(
        query,
        assignee?.accountId,
        labels,
        issueType?.name,
        status.name,
        epic?.key
    )

    // Both sides are lowercased with Locale.ROOT, so the device locale cannot change the result.
    // For example, query "abc-1" matches key "ABC-12". An empty textQuery is contained in every
    // string, so it leaves only the filters to decide.
    val textMatches = with(query.textQuery.lowercase(Locale.ROOT)) {
        summary.lowercase(Locale.ROOT).contains(this)
                || key.lowercase(Locale.ROOT).contains(this)
    }

    return filtersMatch && textMatches
}

/**
 * Each category passes when its query list is empty; otherwise at least one entry must match, and
 * all categories are ANDed. A null issue value fails a non-empty issue-type, label, assignee or
 * epic filter.
 */
fun hasMatchingFilters(
    query: IssueSearchParams,
    assignee: String?,
    labels: Set<*>?,
    issueTypeName: String?,
    statusName: String?,
    epicKey: String?
): Boolean {
    val matchesIssueType =
        query.issueTypes.isEmpty() || issueTypeName != null && query.issueTypes.any { it.name == issueTypeName }

    val matchesLabelQuery = query.labels.isEmpty() ||
        (
            if (labels != null) {
                // Only HasLabel entries can match, by name equality with one of the issue's
                // labels; a NoLabel entry always yields false here.
                query.labels.any { labelQueryParameter ->
                    when (labelQueryParameter) {
                        is SearchLabel.HasLabel ->
                            labels.any { label ->
                                label == labelQueryParameter.name
                            }
                        is SearchLabel.NoLabel -> false
                    }
                }
            } else {
                false
            }
            )

    val matchesStatus = query.statuses.isEmpty() || query.statuses.any { status -> status == statusName }

    // Only Assigned entries are compared, by accountId; any other SearchAssignee kind never
    // matches.
    val matchesAssignees = query.assignees.isEmpty() || assignee != null &&
            query.assignees.any { queryAssignee ->
                queryAssignee is SearchAssignee.Assigned && queryAssignee.accountId == assignee
            }

    // Epic keys are compared exactly, so letter case must agree.
    val matchesEpic = query.epicKeys.isEmpty() || epicKey != null && query.epicKeys.contains(epicKey)

    return matchesIssueType && matchesLabelQuery && matchesStatus && matchesAssignees && matchesEpic
}

val Issue.flagged
    get() = getNullableField(FLAGGED)

val Issue.flaggedStatus
    get() = flagged?.flaggedStatus

/**
 * Looks only at the first JsdServiceDeskPractices field in allFields. It is false when that field
 * is absent, its content is null or its practices list is null.
 */
val Issue.isJsmIncident
    get() = allFields.firstOrNull { it.fieldType == IssueFieldType.KnownType.JsdServiceDeskPractices }?.getNullableContentAs(GraphqlServiceDeskPracticesContent::class.java)
        ?.serviceDeskPractices?.contains("incident-management") ?: false

/**
 * A MajorIncident value counts only on issues that are JSM incidents.
 */
val Issue.isMajorIncident
    get() = if (isJsmIncident) isMajorIncidentField else false

/**
 * Searches moreFields only, not allFields, and takes the first MajorIncident field found.
 */
val Issue.isMajorIncidentField
    get() = moreFields.firstOrNull {
        it.fieldType == IssueFieldType.KnownType.MajorIncident
    }?.getNullableContentAs(String::class.java) == MAJOR_INCIDENT_STRING

// Hide parents/subtasks in next-gen projects
fun Issue.filterNextGenFields() =
    this.copy(
        labeledFields = labeledFields.filterKeys { it !in NEXT_GEN_FILTER_IDS },
        moreFields = moreFields.filter { it.key !in NEXT_GEN_FILTER_IDS }
    )
