/*
 * Declares the issue operations callers use, mixing RxJava Single and Completable returns with
 * suspend functions. Several methods take narrower arguments than the matching IssueRestV2Api and
 * IssueRestV3Api calls, such as Long ids or no updateHistory flag. It also defines the enums for
 * approval decisions and expand options, whose string values are what goes out on the wire.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.common.internal.data.remote.expand.Expand
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.remote.CreateIssueLinkRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.ResponderRestIssueInput
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestIssueInput
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestMoveAndRankRequest
import com.atlassian.android.jira.core.features.issue.common.field.organisations.AllOrganisations
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatus
import com.atlassian.android.jira.core.features.issue.create.data.remote.RestIssueCreateMetaFields
import com.atlassian.jira.feature.issue.remotedatasource.data.RestGroupResult
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes as AnalyticsScreenType
import rx.Completable
import rx.Single

interface RestIssueClient {
    /**
     * Varargs let callers name any number of fields, mirroring IssueRestV2Api.getIssueFields.
     */
    fun getIssueFields(
        issueIdOrKey: String,
        vararg fields: String
    ): Single<RestIssue>

    suspend fun getOrganisations(projectId: String): AllOrganisations

    /**
     * Unlike IssueRestV2Api.deleteIssue, it takes no deleteSubtasks flag and returns nothing.
     */
    suspend fun deleteIssue(
        issueIdOrKey: String
    )

    /**
     * Takes Long ids, whereas IssueRestV2Api.getCreateMetaFields takes String path segments.
     */
    suspend fun getCreateMetaFields(
        projectId: Long,
        issueTypeId: Long
    ): RestIssueCreateMetaFields

    /**
     * Returns the created issue itself rather than a Response, and takes no updateHistory flag.
     */
    suspend fun createIssue(
        issue: Map<String, Any>
    ): RestBasicIssue

    fun getStatus(statusId: String): Single<RestStatus>

    fun getStatuses(): Single<List<RestStatus>>

    /**
     * Takes only the account id; the caller does not build an assignee body map.
     */
    suspend fun assignIssue(
        issueId: Long,
        accountId: String?
    )

    fun createIssueLink(
        request: CreateIssueLinkRequest
    ): Completable

    suspend fun deleteIssueLink(id: String)

    suspend fun searchGroups(query: String): RestGroupResult

    /**
     * The RestIssueInput body type is also used by IssueRestV2Api.update and
     * IssueRestV3Api.update.
     */
    fun updateIssue(
        issueId: Long,
        issue: RestIssueInput
    ): Completable

    /**
     * Suspend form with the same arguments as updateIssue, returning Unit instead of a
     * Completable.
     */
    suspend fun updateIssueV3(
        issueId: Long,
        issue: RestIssueInput
    )

    suspend fun updateIssueResponderV3(
        issueId: Long,
        responderRestIssueInput: ResponderRestIssueInput
    )

    /**
     * Only the sprint move also takes an analytics screen type.
     */
    suspend fun moveIssuesToSprint(sprintId: Long, moveAndRankRequest: RestMoveAndRankRequest, analyticsScreen: AnalyticsScreenType)
    suspend fun moveIssuesToBoard(boardId: Long, moveAndRankRequest: RestMoveAndRankRequest)

    /**
     * restValue holds the string sent for each decision and is visible only inside the module.
     */
    enum class Approval(internal val restValue: String) {
        APPROVE("approve"),
        REJECT("reject")
    }

    suspend fun approveIssue(approvalId: String, approval: Approval)

    suspend fun flagIssue(issueId: String, isFlagged: Boolean)

    /**
     * Each value is the string the Expand contract exposes, for example TRANSITIONS_TABS gives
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
     * ISSUE_TYPE_FIELDS yields the nested expand path "projects.issuetypes.fields".
     */
    enum class CreateMetaExpand(override val value: String) : Expand {
        ISSUE_TYPE_FIELDS("projects.issuetypes.fields")
    }
}
