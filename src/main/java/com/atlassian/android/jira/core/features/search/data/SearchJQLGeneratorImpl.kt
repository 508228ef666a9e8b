/*
 * Builds JQL query strings from an IssueSearchParams in two forms. One form uses ids and account
 * ids for running the query, and the other uses keys, display names and names for showing to a
 * user. Both public methods turn each filter list into at most one condition through createJQL,
 * put them after the free-text condition, drop the absent ones, and hand them with the optional
 * sort to JQL.buildJQL. Free text is first classified by the injected SearchQueryParser, and
 * digits or an issue key are widened into issue-key matches. The parser is the only state held, so
 * calls may come in any order.
 */
package com.atlassian.android.jira.core.features.search.data

import com.atlassian.jira.feature.issue.filter.bar.IssueSearchParams
import com.atlassian.jira.feature.issue.filter.bar.models.RecentProjectKey
import com.atlassian.android.jira.core.features.search.data.SearchAssignee
import com.atlassian.jira.feature.issue.filter.bar.models.SearchComponent
import com.atlassian.jira.feature.issue.filter.bar.models.SearchIssueType
import com.atlassian.android.jira.core.features.search.data.SearchLabel
import com.atlassian.android.jira.core.features.search.data.SearchOrder
import com.atlassian.android.jira.core.features.search.data.SearchOrderBy
import com.atlassian.android.jira.core.features.search.data.SearchOrderField
import com.atlassian.jira.feature.issue.filter.bar.models.SearchProject
import com.atlassian.android.jira.core.features.search.data.SearchReporter
import com.atlassian.android.jira.core.features.search.data.SearchResolution
import com.atlassian.jira.feature.issue.filter.bar.models.SearchSprint
import com.atlassian.jira.feature.issue.filter.bar.models.SearchStatusCategory
import com.atlassian.jira.feature.issue.filter.bar.models.SearchVersion
import java.util.Locale
import javax.inject.Inject

/**
 * The only dependency is the parser used for the free-text part; every other step is a pure
 * mapping of the params.
 */
class SearchJQLGeneratorImpl @Inject constructor(
    private val queryParser: SearchQueryParser
) : SearchJQLGenerator {

    /**
     * Only projects, assignees, reporters, versions, components and sprints switch to their
     * readable forms here. Issue types, resolutions, labels, statuses and status categories are
     * written exactly as in generateJQL, so issue types still appear as ids.
     */
    override fun generateHumanReadableJQL(searchParams: IssueSearchParams): String {
        val textQuery =
            createTextQuery(
                searchParams.textQuery,
                searchParams.recentProjects,
            )

        val projectKeys = searchParams.projects.map { it.toReadableJQL() }.createJQL("project")
        val issueTypes = searchParams.issueTypes.map { it.toJQL() }.createJQL("issueType")
        val assignees = searchParams.assignees.map { it.toReadableJQL() }.createJQL("assignee")
        val reporters = searchParams.reporters.map { it.toReadableJQL() }.createJQL("reporter")
        // Statuses are already plain strings, so they are only wrapped in double quotes, with no
        // extension mapping.
        val status = searchParams.statuses.map { "\"$it\"" }.createJQL("status")
        val resolutions = searchParams.resolutions.map { it.toJQL() }.createJQL("resolution")
        val labels = searchParams.labels.map { it.toJQL() }.createJQL("labels")
        val fixVersions = searchParams.fixVersions.map { it.toReadableJQL() }.createJQL("fixVersion")
        val components = searchParams.components.map { it.toReadableJQL() }.createJQL("component")
        val affectedVersions =
            searchParams.affectedVersions.map { it.toReadableJQL() }.createJQL("affectedVersion")
        val statusCategory = searchParams.statusCategory.map { it.toJQL() }.createJQL("statusCategory")
        val sprint = searchParams.sprints.map { it.toReadableJQL() }.createJQL("sprint")

        // listOfNotNull drops every filter with no selected values, and this list order fixes the
        // order in which conditions reach buildJQL. With no text and no filters, an empty list is
        // passed.
        val conditions = listOfNotNull(
            textQuery,
            projectKeys,
            issueTypes,
            assignees,
            reporters,
            status,
            resolutions,
            labels,
            fixVersions,
            components,
            affectedVersions,
            statusCategory,
            sprint
        )

        // The value is null when no sort was chosen, and buildJQL then receives no ordering.
        val orderBy = searchParams.orderBy?.toJQLOrderBy()

        return JQL.buildJQL(conditions, orderBy)
    }

    /**
     * Mirrors generateHumanReadableJQL line for line but uses id forms, so a new filter has to be
     * added to both methods to keep them in step.
     */
    override fun generateJQL(searchParams: IssueSearchParams): String {
        val textQuery =
            createTextQuery(
                searchParams.textQuery,
                searchParams.recentProjects,
            )

        val projectKeys = searchParams.projects.map { it.toJQL() }.createJQL("project")
        val issueTypes = searchParams.issueTypes.map { it.toJQL() }.createJQL("issueType")
        val assignees = searchParams.assignees.map { it.toJQL() }.createJQL("assignee")
        val reporters = searchParams.reporters.map { it.toJQL() }.createJQL("reporter")
        val status = searchParams.statuses.map { "\"$it\"" }.createJQL("status")
        val resolutions = searchParams.resolutions.map { it.toJQL() }.createJQL("resolution")
        val labels = searchParams.labels.map { it.toJQL() }.createJQL("labels")
        val fixVersions = searchParams.fixVersions.map { it.toJQL() }.createJQL("fixVersion")
        val components = searchParams.components.map { it.toJQL() }.createJQL("component")
        val affectedVersions =
            searchParams.affectedVersions.map { it.toJQL() }.createJQL("affectedVersion")
        val statusCategory = searchParams.statusCategory.map { it.toJQL() }.createJQL("statusCategory")
        val sprint = searchParams.sprints.map { it.toJQL() }.createJQL("sprint")

        val conditions = listOfNotNull(
            textQuery,
            projectKeys,
            issueTypes,
            assignees,
            reporters,
            status,
            resolutions,
            labels,
            fixVersions,
            components,
            affectedVersions,
            statusCategory,
            sprint
        )

        val orderBy = searchParams.orderBy?.toJQLOrderBy()

        return JQL.buildJQL(conditions, orderBy)
    }

    /**
     * An Empty parse result yields null, so blank text adds no condition rather than an empty text
     * match.
     */
    private fun createTextQuery(originalTextQuery: String, recentProjectKeys: List<RecentProjectKey>): JQL.Condition? =
        when (val result = queryParser.parseSearchQuery(originalTextQuery)) {
            is SearchQueryParser.Result.OnlyDigits ->
                appendDigitsTextQuery(result.value, recentProjectKeys)

            is SearchQueryParser.Result.IssueKeyParsed ->
                appendIssueKeyTextQuery(originalTextQuery, result.issueKey)

            is SearchQueryParser.Result.SimpleText ->
                appendSimpleTextQuery(result.text)

            SearchQueryParser.Result.Empty ->
                null
        }

    /**
     * For example, if the parser yields project key abc and id 12 for "abc-12", the canonical key
     * is "ABC-12", which equals the uppercased input. The result is then Or of Text("abc-12") and
     * issueKey in ("ABC-12", "ABC-120" … "ABC-1299").
     */
    private fun appendIssueKeyTextQuery(textQuery: String, issueKey: IssueKey): JQL.Condition {
        val conditions = mutableListOf<JQL.Condition>(
            JQL.Condition.Text(textQuery),
        )

        val canonicalKey = buildString {
            append(issueKey.projectKey.uppercase(Locale.ROOT))
            append("-")
            append(issueKey.id)
        }

        // Comparing against the uppercased input means a difference in case alone adds no
        // duplicate text condition. Input that differs in any other way also gets its canonical
        // key searched as text.
        if (canonicalKey != textQuery.uppercase(Locale.ROOT)) {
            conditions.add(JQL.Condition.Text(canonicalKey))
        }

        // This yields 101 keys: the parsed key plus SIMILAR_ISSUE_KEYS_COUNT longer ids.
        val similarIssueKeys = issueKeysSimilarTo(issueKey)

        conditions.add(
            JQL.Condition.ValueInArray(
                "issueKey",
                similarIssueKeys.map { it.toJQL() }
            )
        )

        return JQL.Condition.Or(conditions)
    }

    private fun appendSimpleTextQuery(textQuery: String): JQL.Condition =
        JQL.Condition.Text(textQuery)

    /**
     * For example, "42" with recent keys A and B gives Or(Text("42"), issueKey in ("A-42",
     * "B-42")). With no recent projects, only the text condition is returned.
     */
    private fun appendDigitsTextQuery(
        textQuery: String,
        recentProjectKeys: List<RecentProjectKey>
    ): JQL.Condition {
        val textCondition = JQL.Condition.Text(textQuery)

        return if (recentProjectKeys.isNotEmpty()) {
            val issueKeysFromRecentProjects =
                issueKeysWithRecentProjectKeysForSuffix(textQuery, recentProjectKeys)

            val condition =
                JQL.Condition.ValueInArray("issueKey", issueKeysFromRecentProjects.map { it.toJQL() })

            JQL.Condition.Or(
                listOf(
                    textCondition,
                    condition,
                )
            )
        } else {
            textCondition
        }
    }

    private fun issueKeysWithRecentProjectKeysForSuffix(
        issueId: String,
        recentProjectKeys: List<RecentProjectKey>
    ): List<IssueKey> {
        // Builds one key per recent project, each with the same numeric suffix and in the same
        // order as the recent list.
        return recentProjectKeys.map {
            IssueKey(it.key, issueId)
        }
    }

    /**
     * Two or more values become an in-array condition, exactly one becomes an equality, and an
     * empty list gives null so the filter is skipped.
     */
    private fun List<String>.createJQL(jqlValueName: String): JQL.Condition? = when {
        size > 1 ->
            JQL.Condition.ValueInArray(jqlValueName, this)

        size == 1 ->
            JQL.Condition.Equals(jqlValueName, first())

        else ->
            null
    }

    /**
     * Uppercases with Locale.ROOT so the key does not change with the device language, for example
     * the dotted i of a Turkish locale.
     */
    private fun IssueKey.toJQL(): String =
        "\"${projectKey.uppercase(Locale.ROOT)}-$id\""

    // The key itself followed by keys whose id is the given id with one or two digits appended
    private fun issueKeysSimilarTo(issueKey: IssueKey): List<IssueKey> =
        listOf(issueKey) + List(SIMILAR_ISSUE_KEYS_COUNT) { index ->
            IssueKey(issueKey.projectKey, issueKey.id + index)
        }

    /**
     * The unquoted EMPTY keyword makes JQL match issues with no assignee, not a literal value.
     */
    private fun SearchAssignee.toJQL(): String = when (this) {
        SearchAssignee.Unassigned -> "EMPTY"
        is SearchAssignee.Assigned -> "\"$accountId\""
    }

    /**
     * Uses the display name instead of the account id, so this form is meant for reading rather
     * than for exact matching.
     */
    private fun SearchAssignee.toReadableJQL(): String = when (this) {
        SearchAssignee.Unassigned -> "EMPTY"
        is SearchAssignee.Assigned -> "\"$displayName\""
    }

    /**
     * Anonymous maps to EMPTY, the same way as an unassigned assignee.
     */
    private fun SearchReporter.toJQL(): String = when (this) {
        SearchReporter.Anonymous -> "EMPTY"
        is SearchReporter.Reporter -> "\"$accountId\""
    }

    private fun SearchReporter.toReadableJQL(): String = when (this) {
        SearchReporter.Anonymous -> "EMPTY"
        is SearchReporter.Reporter -> "\"$displayName\""
    }

    /**
     * NoResolution becomes EMPTY, which matches issues that are still unresolved.
     */
    private fun SearchResolution.toJQL(): String = when (this) {
        SearchResolution.NoResolution -> "EMPTY"
        is SearchResolution.HasResolution -> "\"$name\""
    }

    private fun SearchLabel.toJQL(): String = when (this) {
        SearchLabel.NoLabel -> "EMPTY"
        is SearchLabel.HasLabel -> "\"$name\""
    }

    /**
     * The id form is used for querying, while toReadableJQL just below uses the project key.
     */
    private fun SearchProject.toJQL(): String = "\"$id\""

    private fun SearchProject.toReadableJQL(): String = "\"$key\""

    private fun SearchIssueType.toJQL(): String = "\"$id\""

    /**
     * Combines the field name and direction mappings into the single sort clause that both
     * generators pass to buildJQL.
     */
    private fun SearchOrderBy.toJQLOrderBy(): JQL.OrderBy =
        JQL.OrderBy(field.toJQLName(), order.toJQLOrder())

    /**
     * The when is exhaustive over the enum, so adding a sort field will not compile until it is
     * given a JQL name here.
     */
    private fun SearchOrderField.toJQLName(): String = when (this) {
        SearchOrderField.CREATED -> "created"
        SearchOrderField.UPDATED -> "updated"
        SearchOrderField.LAST_VIEWED -> "lastViewed"
        SearchOrderField.ISSUE_KEY -> "issueKey"
        SearchOrderField.PRIORITY -> "priority"
    }

    private fun SearchOrder.toJQLOrder(): JQL.OrderBy.Order = when (this) {
        SearchOrder.ASC -> JQL.OrderBy.Order.ASC
        SearchOrder.DESC -> JQL.OrderBy.Order.DESC
    }

    private fun SearchVersion.toJQL(): String = "\"$id\""

    private fun SearchVersion.toReadableJQL(): String = "\"$name\""

    private fun SearchComponent.toJQL(): String = "\"$id\""

    private fun SearchComponent.toReadableJQL(): String = "\"$name\""

    /**
     * Status categories use their name in both the readable and the id forms.
     */
    private fun SearchStatusCategory.toJQL(): String = "\"${name}\""

    /**
     * The sprint id is the only id written without quotes in this class.
     */
    private fun SearchSprint.toJQL(): String = "$id"

    private fun SearchSprint.toReadableJQL(): String = "\"$name\""

    private companion object {
        /**
         * The indices run from 0 to 99, so id "7" expands to "70" through "799".
         */
        private const val SIMILAR_ISSUE_KEYS_COUNT = 100
    }
}
