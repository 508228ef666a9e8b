package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.common.internal.data.remote.expand.Expand
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLink
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinkType
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.remote.CreateIssueLinkRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.ResponderRestIssueInput
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestIssueInput
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestMoveAndRankRequest
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.GroupResult
import com.atlassian.android.jira.core.features.issue.common.field.organisations.AllOrganisations
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatus
import com.atlassian.android.jira.core.features.issue.create.data.remote.RestIssueCreateMeta
import rx.Completable
import rx.Single

/**
 * Issue operations used by the app. Create-meta expands are typed enums, not raw strings, and
 * assignment takes a bare account id.
 */
internal interface RestIssueClient {
    fun getIssueFields(
        issueIdOrKey: String,
        vararg fields: String
    ): Single<RestIssue>

    fun getOrganisations(projectId: String): Single<AllOrganisations>

    fun deleteIssue(
        issueIdOrKey: String
    ): Completable

    fun getCreateMeta(
        projectIds: String,
        issueTypeIds: String,
        expands: List<CreateMetaExpand>
    ): Single<RestIssueCreateMeta>

    fun createIssue(
        issue: Map<String, Any>
    ): Single<RestBasicIssue>

    fun getStatus(statusId: String): Single<RestStatus>

    fun getStatuses(): Single<List<RestStatus>>

    /**
     * accountId may be null.
     */
    fun assignIssue(
        issueId: Long,
        accountId: String?
    ): Completable

    fun createIssueLink(
        request: CreateIssueLinkRequest
    ): Completable

    /**
     * Overload keyed by numeric ids. issueTypeId may be null.
     */
    fun getCreateMeta(
        projectId: Long,
        issueTypeId: Long?,
        expands: List<CreateMetaExpand>
    ): Single<RestIssueCreateMeta>

    fun watchIssue(issueId: Long): Completable

    fun removeWatcher(issueId: Long, accountId: String?): Completable

    fun deleteIssueLink(id: String): Completable

    fun searchGroups(query: String): Single<GroupResult>

    fun updateIssue(
        issueId: Long,
        issue: RestIssueInput
    ): Completable

    /**
     * Takes the same RestIssueInput as updateIssue. The two differ only by API version.
     */
    fun updateIssueV3(
        issueId: Long,
        issue: RestIssueInput
    ): Completable

    fun updateIssueResponderV3(
        issueId: Long,
        responderRestIssueInput: ResponderRestIssueInput
    ): Completable

    fun getIssueLink(linkId: String): Single<IssueLink>

    fun getIssueLinkTypes(): Single<List<IssueLinkType>>

    fun updateIssueParent(projectId: Long, parentId: Long, childId: Long): Completable
    fun removeIssueParent(projectId: Long, childId: Long): Completable
    fun moveIssuesToSprint(sprintId: Long, moveAndRankRequest: RestMoveAndRankRequest): Completable
    fun moveIssuesToBoard(boardId: Long, moveAndRankRequest: RestMoveAndRankRequest): Completable

    /**
     * restValue is the string sent to the server for each approval decision.
     */
    enum class Approval(internal val restValue: String) {
        APPROVE("approve"),
        REJECT("reject")
    }

    fun approveIssue(approvalId: String, approval: Approval): Completable

    fun flagIssue(issueId: String, isFlagged: Boolean): Completable

    /**
     * value is the wire string for each expand option. For example, TRANSITIONS_TABS sends
     * "transitions.tabs".
     */
    enum class IssueExpand(override val value: String) : Expand {
        CHANGELOG("changelog"),
        SCHEMA("schema"),
        NAMES("names"),
        TRANSITIONS_TABS("transitions.tabs"),
        EDITMETA("editmeta"),
        RENDERED_FIELDS("renderedFields")
    }

    /**
     * Asks for field definitions nested under each project's issue types.
     */
    enum class CreateMetaExpand(override val value: String) : Expand {
        ISSUE_TYPE_FIELDS("projects.issuetypes.fields")
    }
}
