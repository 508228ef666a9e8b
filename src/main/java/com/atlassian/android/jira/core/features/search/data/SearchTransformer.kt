/*
 * Converts Jira issue search data between REST, database, GraphQL and app model shapes. REST
 * search pages become an IssueSearchResult, and each issue is passed to RestIssueTransformer.
 * Stored rows go through DbIssueTransformer in both directions. Parent-candidate GraphQL responses
 * become IssueParentHierarchySearchInfo.Result entries that wrap a Task. The public extension
 * functions have plain-function twins with distinct @JvmName values, so callers can use them
 * without an extension receiver in scope.
 */
package com.atlassian.android.jira.core.features.search.data

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueTransformer
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueWithFields
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueTransformer
import com.atlassian.android.jira.core.gira.JiraMobileGetParentCandidatesForExistingIssuesQuery
import com.atlassian.android.jira.core.gira.JiraMobileGetParentCandidatesForNewIssuesQuery
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskPriority
import com.atlassian.jira.feature.issue.common.field.hierarchy.IssueParentHierarchySearchInfo
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssue
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchResult
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchResultV3
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueFieldSchema
import com.atlassian.jira.feature.issue.search.data.IssueSearchResult
import com.atlassian.android.common.model.utils.ExpirableList
import com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment
import com.atlassian.android.jira.core.gira.fragment.JiraStatusFragment
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.common.field.text.status.StatusCategory
import javax.inject.Inject

/**
 * Holds only the two injected transformers and keeps no state of its own, so every conversion
 * depends only on its input.
 */
class SearchTransformer @Inject constructor(
    private val restIssueTransformer: RestIssueTransformer,
    private val dbIssueTransformer: DbIssueTransformer
) {

    /**
     * The last page is detected by arithmetic. With startAt 50, maxResults 50 and total 100, 100
     * >= 100 gives true, while a total of 101 gives false. A null warnings list becomes an empty
     * list.
     */
    fun RestIssueSearchResult.toAppModel(): IssueSearchResult =
        IssueSearchResult(
            total,
            this.issues.map {
                // The names and schema maps arrive once per page, not per issue, so they are
                // copied onto each issue before conversion. This lets the issue transformer
                // resolve field metadata.
                restIssueTransformer.toAppModel(
                    it.copy(
                        names = names,
                        schema = schema
                    )
                )
            },
            startAt + maxResults >= total,
            jqlWarningMessages = warningMessages.orEmpty()
        )

    /**
     * Converts a REST search result to the application model.
     *
     * @receiver RestIssueSearchResultV3 received from REST service.
     * @return IssueSearchResult containing the issues and pagination
     * information.
     */
    fun RestIssueSearchResultV3.toAppModel(): IssueSearchResult {
        // Paging here uses a token instead of offsets. A null issues list yields a count of 0 and
        // an empty list, and a null nextPageToken marks the final page.
        return IssueSearchResult(
            issues?.size ?: 0, // Total count of issues returned in this page.
            issues?.map {
                restIssueTransformer.toAppModel(
                    it.copy(
                        names = names,
                        schema = schema
                    )
                )
            }.orEmpty(), // Convert the list of REST issues to app model issues.
            retrievedAllResults = nextPageToken == null, // Check if this is the last page of results.
            nextPageToken = nextPageToken // Get the token for the next page.
        )
    }

    /**
     * The caller supplies the schema, and names is cleared to null on every issue.
     */
    fun List<RestIssue>.toAppModel(schema: Map<String, RestIssueFieldSchema>): List<Issue> =
        this.map {
            restIssueTransformer.toAppModel(
                it.copy(
                    names = null,
                    schema = schema
                )
            )
        }

    /**
     * Each stored row becomes an Issue, and the list order is kept.
     */
    fun List<DbIssueWithFields>.toAppModel() =
        this.map { dbIssueTransformer.toAppModel(it) }

    /**
     * Converts the same way as toAppModel, but wraps the result in an ExpirableList.
     */
    @JvmName("dbIssueFieldsListToModel")
    fun List<DbIssueWithFields>.toModel() = ExpirableList(map { dbIssueTransformer.toAppModel(it) })

    /**
     * Always passes false as the full flag to DbIssueTransformer.toDb.
     */
    fun List<Issue>.toDb() = this.map { dbIssueTransformer.toDb(it, false) }

    /**
     * These private wrappers use with(this) to bring the transformers' member extensions into
     * scope. The public methods can then call them as ordinary two-argument functions.
     */
    private fun RestIssueTransformer.toAppModel(issue: RestIssue): Issue = with(this) { issue.toAppModel() }

    private fun DbIssueTransformer.toAppModel(issue: DbIssueWithFields): Issue = with(this) { issue.toAppModel() }

    private fun DbIssueTransformer.toDb(issue: Issue, full: Boolean): DbIssueWithFields = with(this) { issue.toDb(full) }

    @JvmName("restSearchResultToAppModel")
    fun toAppModel(result: RestIssueSearchResult): IssueSearchResult = result.toAppModel()

    @JvmName("restSearchResultV3ToAppModel")
    fun toAppModel(result: RestIssueSearchResultV3): IssueSearchResult = result.toAppModel()

    @JvmName("dbIssuesToAppModel")
    fun toAppModel(issues: List<DbIssueWithFields>): List<Issue> = issues.toAppModel()

    @JvmName("issuesToDb")
    fun toDb(issues: List<Issue>): List<DbIssueWithFields> = issues.toDb()

    @JvmName("existingIssueParentCandidatesToModel")
    fun toModel(data: JiraMobileGetParentCandidatesForExistingIssuesQuery.Data) = data.toModel()

    @JvmName("newIssueParentCandidatesToModel")
    fun toModel(data: JiraMobileGetParentCandidatesForNewIssuesQuery.Data) = data.toModel()


    /**
     * A null anywhere in the path from jira to edges gives an empty list, and null edges or null
     * nodes are dropped. The id and priorityId values go through toLong, which throws
     * NumberFormatException when they are not numeric. firstNotNullOf throws
     * NoSuchElementException when no field yields a value, so the empty-summary fallback applies
     * only when fieldsByIdOrAlias is itself null. requireNotNull throws IllegalArgumentException
     * in that same null case for issue type and status. Priority uses firstNotNullOfOrNull, so it
     * becomes null when no priority field is present.
     */
    fun JiraMobileGetParentCandidatesForExistingIssuesQuery.Data.toModel() =
        jira?.parentCandidatesWithInfoForExistingIssue?.parentCandidates?.edges?.mapNotNull {
            it?.node
        }.orEmpty().map { node ->
            IssueParentHierarchySearchInfo.Result(
                value = Task(
                    id = node.issueId.toLong(),
                    key = node.key,
                    summary = node.fieldsByIdOrAlias?.firstNotNullOf { field ->
                        field?.onJiraSingleLineTextField?.text
                    }
                        ?: "",
                    issueType = requireNotNull(
                        node.fieldsByIdOrAlias?.firstNotNullOf { field ->
                            field?.onJiraIssueTypeField?.issueType?.jiraIssueTypeFragment
                        }?.toIssueType()
                    ),
                    status = requireNotNull(
                        node.fieldsByIdOrAlias?.firstNotNullOf { field ->
                            field?.onJiraStatusField?.status?.jiraStatusFragment
                        }?.toStatus()
                    ),
                    priority = node.fieldsByIdOrAlias?.firstNotNullOfOrNull { field ->
                        field?.onJiraPriorityField?.priority?.jiraPriorityFragment?.let { jiraPriorityFragment ->
                            TaskPriority(
                                jiraPriorityFragment.priorityId.toLong(),
                                jiraPriorityFragment.iconUrl.toString()
                            )
                        }
                    }
                )
            )
        }

    /**
     * Applies the same mapping and the same failure cases as the existing-issue variant, but to
     * the new-issue query's generated types. A change to one usually needs the same change in the
     * other.
     */
    fun JiraMobileGetParentCandidatesForNewIssuesQuery.Data.toModel() =
        jira?.parentCandidatesWithInfoForNewIssue?.parentCandidates?.edges?.mapNotNull {
            it?.node
        }.orEmpty().map { node ->
            IssueParentHierarchySearchInfo.Result(
                value = Task(
                    id = node.issueId.toLong(),
                    key = node.key,
                    summary = node.fieldsByIdOrAlias?.firstNotNullOf { field ->
                        field?.onJiraSingleLineTextField?.text
                    }
                        ?: "",
                    issueType = requireNotNull(
                        node.fieldsByIdOrAlias?.firstNotNullOf { field ->
                            field?.onJiraIssueTypeField?.issueType?.jiraIssueTypeFragment
                        }?.toIssueType()
                    ),
                    status = requireNotNull(
                        node.fieldsByIdOrAlias?.firstNotNullOf { field ->
                            field?.onJiraStatusField?.status?.jiraStatusFragment
                        }?.toStatus()
                    ),
                    priority = node.fieldsByIdOrAlias?.firstNotNullOfOrNull { field ->
                        field?.onJiraPriorityField?.priority?.jiraPriorityFragment?.let { jiraPriorityFragment ->
                            TaskPriority(
                                jiraPriorityFragment.priorityId.toLong(),
                                jiraPriorityFragment.iconUrl.toString()
                            )
                        }
                    }
                )
            )
        }
}

/**
 * A missing name or description becomes an empty string. The status category fragment and its key
 * are required, and requireNotNull throws IllegalArgumentException when either is null. colorName
 * stores the enum constant's name, or null when no colour is set.
 */
fun JiraStatusFragment.toStatus(): Status =
    Status(
        id = statusId,
        name = name ?: "",
        description = description ?: "",
        category = statusCategory
            .let { requireNotNull(it?.jiraStatusCategoryFragment) }
            .let { fragment ->
                with(fragment) {
                    StatusCategory(
                        key = requireNotNull(key),
                        colorName = colorName?.name,
                        name = name
                    )
                }
            }

    )

/**
 * issueTypeId is required and parsed as a Long. isSubtask is true only when the hierarchy level is
 * exactly -1, so a null hierarchy gives false. The icon is the small avatar URL, or null when
 * there is no avatar.
 */
internal fun JiraIssueTypeFragment.toIssueType(): IssueType =
    IssueType(
        id = requireNotNull(issueTypeId).toLong(),
        name = name ?: "",
        isSubtask = hierarchy?.level == -1,
        description = description ?: "",
        icon = avatar?.jiraAvatarFragment?.small
    )
