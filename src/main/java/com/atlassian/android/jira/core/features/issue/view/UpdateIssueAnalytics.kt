/*
 * Extension functions on the tracker report issue changes made on the view-issue screen. Most of
 * them build the same shape of event: an update action, the issue id as the object, the project id
 * as the container, attributes from getTrackAttributes, and a list of updated items. Successful
 * updates go through trackEvent, and failures go through trackOperationalEvent. The private
 * helpers read the issue's project and issue-type fields, so every issue passed in must carry
 * both. The approval event differs because it names no issue or project, and the three plain
 * functions at the end only reorder their arguments and delegate.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProjectImpl
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.Approval
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.minNumberOfApprovalsToPass
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.numberOfApprovedDecisions
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.Epic
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import java.io.Serializable

@JvmOverloads
fun JiraUserEventTracker.trackUpdatedItemNameOnly(
    issue: Issue,
    baseTrackAttributes: Map<String, Serializable>,
    name: UpdatedItem.Name,
    error: AnalyticErrorType = AnalyticErrorType.NoError
) {
    // Only NoError produces a user event; any other error type is sent as an operational event
    // with identical arguments. The error also travels inside the Updated action in both branches.
    if (error is AnalyticErrorType.NoError) {
        trackEvent(
            screen = AnalyticsScreenTypes.ViewIssue,
            action = AnalyticAction.Updated(AnalyticSubject.ISSUE, error),
            analyticObject = AnalyticObject.Issue(issue.id.toString()),
            container = AnalyticContainer.Project(
                getProject(
                    issue
                ).id.toString()
            ),
            attributes = getTrackAttributes(
                issue,
                baseTrackAttributes
            ),
            updatedItems = listOf(UpdatedItem(name))
        )
    } else {
        trackOperationalEvent(
            screen = AnalyticsScreenTypes.ViewIssue,
            action = AnalyticAction.Updated(AnalyticSubject.ISSUE, error),
            analyticObject = AnalyticObject.Issue(issue.id.toString()),
            container = AnalyticContainer.Project(
                getProject(
                    issue
                ).id.toString()
            ),
            attributes = getTrackAttributes(
                issue,
                baseTrackAttributes
            ),
            updatedItems = listOf(UpdatedItem(name))
        )
    }
}


/**
 * Callers leave oldIssueField out when no earlier value is known. In that case no old/new pair can
 * be built and only the field's analytics name is sent.
 */
@JvmOverloads
fun JiraUserEventTracker.trackUpdatedField(
    baseTrackAttributes: Map<String, Serializable>,
    issue: Issue,
    newIssueField: IssueField,
    oldIssueField: IssueField? = null
) {
    // Old and new ids are taken only when both contents have the same supported type; any other
    // mix yields null to null. For example, sprints with ids 3 and 5 give "3" to "5". A null old
    // content with a new content of true gives null to "true", which still drops to a name-only
    // item later. For IssueFieldValue ids, the fixed package text is removed wherever it appears.
    val updatedItemPair: Pair<String?, String?> = if (oldIssueField?.content is IssueFieldValue &&
        newIssueField.content is IssueFieldValue
    ) {
        (oldIssueField.content as IssueFieldValue).id?.replace("com.atlassian.android.jira.core.base", "") to
                (newIssueField.content as IssueFieldValue).id?.replace(
                    "com.atlassian.android.jira.core.base",
                    ""
                )
    } else if (oldIssueField?.content is BasicSprint && newIssueField.content is BasicSprint) {
        (oldIssueField.content as BasicSprint).id.toString() to (newIssueField.content as BasicSprint).id.toString()
    } else if (oldIssueField?.content is Epic && newIssueField.content is Epic) {
        (oldIssueField.content as Epic).id.toString() to (newIssueField.content as Epic).id.toString()
    } else if ((oldIssueField?.content == null || oldIssueField?.content is Boolean) &&
        (newIssueField.content == null || newIssueField.content is Boolean)
    ) {
        (oldIssueField?.content as Boolean?)?.toString() to (newIssueField.content as Boolean?)?.toString()
    } else {
        null to null
    }

    // The updated item is named after the new field's type, not the old one.
    trackEvent(
        screen = AnalyticsScreenTypes.ViewIssue,
        action = AnalyticAction.Updated(AnalyticSubject.ISSUE),
        analyticObject = AnalyticObject.Issue(issue.id.toString()),
        container = AnalyticContainer.Project(
            getProject(
                issue
            ).id.toString()
        ),
        attributes = getTrackAttributes(issue, baseTrackAttributes),
        updatedItems = getUpdatedItemList(
            updatedItemPair,
            newIssueField.fieldType.analyticsName
        )
    )
}

/**
 * Builds the approval counts from the approval at the time of the call, so the submitted-decisions
 * count reflects whatever the approval held when it was passed in.
 */
fun JiraUserEventTracker.trackApprovalDecisionAnalytics(
    baseTrackAttributes: Map<String, Serializable>,
    approval: Approval,
    decision: Boolean
) {
    // Copies the base map so the caller's map is not changed. Keys with these names in the base
    // map are overwritten.
    val attributes = baseTrackAttributes.toMutableMap().apply {
        put("decision", if (decision) "approve" else "decline")
        put("approvalsRequired", approval.minNumberOfApprovalsToPass)
        put("approversAssigned", approval.numberOfApprovers)
        put("decisionsSubmitted", approval.numberOfApprovedDecisions)
    }
    // Positional arguments follow the tracker's parameter order: no issue object and no project
    // container are sent, and the updated-item list is empty.
    trackEvent(
        AnalyticsScreenTypes.ViewIssue,
        AnalyticAction.DecisionSubmitted(
            AnalyticSubject.APPROVAL,
            AnalyticErrorType.NoError
        ),
        null,
        null,
        attributes,
        emptyList(),
        null
    )
}

/**
 * Sends one STATUS item carrying both the id and the category key for the old and the new status.
 * A status without a category contributes a null key.
 */
fun JiraUserEventTracker.trackUpdatedStatus(
    oldStatus: Status,
    issue: Issue,
    baseTrackAttributes: Map<String, Serializable>
) {
    // The new status is read from the issue itself, so the issue must already hold the updated
    // status.
    val updatedStatus = issue.getMandatoryFieldContent(IssueFieldType.KnownType.Status)
    // The constructor's argument order is old id, old category key, new id, new category key.
    val updatedItem = UpdatedItem(
        UpdatedItem.Name.STATUS,
        oldStatus.id,
        oldStatus.category?.key,
        updatedStatus.id,
        updatedStatus.category?.key
    )

    trackEvent(
        screen = AnalyticsScreenTypes.ViewIssue,
        action = AnalyticAction.Updated(AnalyticSubject.ISSUE),
        analyticObject = AnalyticObject.Issue(issue.id.toString()),
        container = AnalyticContainer.Project(
            getProject(
                issue
            ).id.toString()
        ),
        attributes = getTrackAttributes(issue, baseTrackAttributes),
        updatedItems = listOf(updatedItem)
    )
}

/**
 * Failures are always operational events, and the action's error type is derived from the
 * throwable. A null field, or a field type with no analytics name, sends an empty updated-item
 * list.
 */
fun JiraUserEventTracker.trackUpdateFieldFailed(
    issue: Issue,
    baseTrackAttributes: Map<String, Serializable>,
    field: IssueField?,
    error: Throwable
) {
    val fieldName = field?.fieldType?.analyticsName?.let {
        listOf(UpdatedItem(it))
    } ?: emptyList()

    // The container reads the project field directly and passes its id as it is, while the other
    // functions go through getProject and convert the id with toString.
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.ViewIssue,
        action = AnalyticAction.Updated(AnalyticSubject.ISSUE, error.analyticErrorType()),
        analyticObject = AnalyticObject.Issue(issue.id.toString()),
        container = AnalyticContainer.Project(
            issue.getMandatoryFieldContent(IssueFieldType.KnownType.Project).id
        ),
        attributes = getTrackAttributes(issue, baseTrackAttributes),
        updatedItems = fieldName
    )
}

/**
 * Adds issueTypeId to the caller's attributes, and adds projectType unless the project type is
 * UNKNOWN. The returned map is new, and entries added here replace any base entries with the same
 * key.
 */
private fun getTrackAttributes(
    issue: Issue,
    baseTrackAttributes: Map<String, Serializable>
) = run {
    val projectType = getProject(issue).projectType
    // For example, base {"source": "x"} with an UNKNOWN project and issue type 10001 gives
    // {"source": "x", "issueTypeId": "10001"}. A known type also adds its analyticKey under
    // projectType.
    if (projectType == ProjectType.UNKNOWN) {
        baseTrackAttributes + listOf(
            "issueTypeId"
                    to issue.getField(IssueFieldId.ISSUE_TYPE)
                .getContentAs(IssueType::class.java).id.toString()
        )
    } else {
        baseTrackAttributes + listOf(
            "projectType" to projectType.analyticKey,
            "issueTypeId"
                    to issue.getField(IssueFieldId.ISSUE_TYPE)
                .getContentAs(IssueType::class.java).id.toString()
        )
    }
}

/**
 * A full item with old and new values is built only when both ids are present. Otherwise the item
 * carries the name alone, so a half-known change records only its name.
 */
private fun getUpdatedItemList(oldNewPair: Pair<String?, String?>, name: String) =
    if (oldNewPair.first != null && oldNewPair.second != null) {
        // The two nulls fill the category-key slots, which only the status event uses.
        listOf(
            UpdatedItem(name, oldNewPair.first!!, null, oldNewPair.second!!, null)
        )
    } else {
        listOf(UpdatedItem(name))
    }

/**
 * Shared by the functions above for both the container id and the project type. It relies on the
 * issue always holding a project field.
 */
private fun getProject(issue: Issue) =
    issue.getMandatoryFieldContent(IssueFieldType.KnownType.Project)

/**
 * The updated field event, for callers that pass the tracker with the issue and both fields.
 */
@JvmName("trackUpdatedFieldPlain")
fun trackUpdatedField(
    analytics: JiraUserEventTracker,
    attributes: Map<String, Serializable>,
    originalIssue: Issue,
    newField: IssueField,
    oldField: IssueField?
) = analytics.trackUpdatedField(attributes, originalIssue, newField, oldField)

/**
 * The updated status event, for callers that pass the tracker with the updated issue.
 */
@JvmName("trackUpdatedStatusPlain")
fun trackUpdatedStatus(
    analytics: JiraUserEventTracker,
    oldStatus: Status,
    updatedIssue: Issue,
    attributes: Map<String, Serializable>
) = analytics.trackUpdatedStatus(oldStatus, updatedIssue, attributes)

/**
 * The failed field update event, for callers that pass the tracker with the issue and its field.
 */
@JvmName("trackUpdateFieldFailedPlain")
fun trackUpdateFieldFailed(
    analytics: JiraUserEventTracker,
    originalIssue: Issue,
    attributes: Map<String, Serializable>,
    oldField: IssueField?,
    error: Throwable
) = analytics.trackUpdateFieldFailed(originalIssue, attributes, oldField, error)
