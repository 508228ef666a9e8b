/*
 * Defines an Apollo GraphQL query that loads one issue's creation details and a page of its change
 * history, newest first. Callers set the optional variables on the data class. Apollo writes them
 * through the variables adapter, sends the query document or its fixed id, and parses the response
 * through the response adapter into the nested data classes below. These classes follow the
 * document's selection set field by field. Actor, From and To each keep __typename next to a
 * fragment object, so the fragment fields are read through shared fragment types.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.ViewIssuesHistoryRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.ViewIssuesHistoryRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.fragment.HistoryUserFragment
import com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment
import com.atlassian.android.jira.core.gira.selections.ViewIssuesHistoryRequestQuerySelections

/**
 * Each variable defaults to Optional.Absent, which Apollo treats as different from
 * Optional.Present(null). The variables adapter receives the whole instance and decides what to
 * write for each one.
 */
data class ViewIssuesHistoryRequestQuery(
    val issueID: Optional<Long?> = Optional.Absent,
    val startAt: Optional<Long?> = Optional.Absent,
    val maxResults: Optional<Int?> = Optional.Absent
) : Query<ViewIssuesHistoryRequestQuery.Data> {
    /**
     * Returns a fixed hash identifier that Apollo can send in place of the full document text.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ViewIssuesHistoryRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so that it reads and writes the response as a JSON object.
     */
    override fun adapter(): Adapter<Data> = ViewIssuesHistoryRequestQuery_ResponseAdapter.Data.obj()

    /**
     * Describes the selection tree rooted at the schema's Query type, which Apollo's normalized
     * cache uses to read and write this operation's fields.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.atlassian.android.jira.core.gira.type.Query.type
    )
        .selections(selections = ViewIssuesHistoryRequestQuerySelections.__root)
        .build()

    data class Data(
        @Deprecated(message = "viewIssue is deprecated")
        val viewIssue: ViewIssue?
    ) : Query.Data

    data class ViewIssue(
        val id: String,
        val issueId: Long?,
        val creationInfo: CreationInfo?,
        val history: History?
    )

    data class CreationInfo(
        val creator: Creator?,
        val i18nDescription: String?,
        val timestamp: Long?
    )

    data class Creator(
        val accountId: String?,
        val displayName: String?,
        val avatarUrl: String?
    )

    /**
     * nodes is non-null, but isLast may be null, so paging code must handle a missing
     * end-of-history flag.
     */
    data class History(
        val isLast: Boolean?,
        val nodes: List<Node>
    )

    data class Node(
        val id: String,
        val actor: Actor?,
        val from: From?,
        val to: To?,
        val timestamp: Long?,
        val i18nDescription: String?
    )

    /**
     * Actor, From and To carry only __typename plus a fragment. The subtype-specific value fields,
     * such as priority or status, live inside HistoryValueFragment.
     */
    data class Actor(
        val __typename: String,
        val historyUserFragment: HistoryUserFragment
    )

    data class From(
        val __typename: String,
        val historyValueFragment: HistoryValueFragment
    )

    data class To(
        val __typename: String,
        val historyValueFragment: HistoryValueFragment
    )

    companion object {
        const val OPERATION_ID = "d936c938ba68f2dcfb7543f2e4f6ec9f120707558f4011f2a0fc7f2d49cf6b22"

        const val OPERATION_NAME = "ViewIssuesHistoryRequest"

        /**
         * The history ordering is fixed as "-created" inside the document. Only startAt and
         * maxResults vary between pages, and issueID is passed to the issueId argument.
         */
        val OPERATION_DOCUMENT: String
            get() = "query ViewIssuesHistoryRequest(\$issueID: Long, \$startAt: Long, \$maxResults: Int) { viewIssue(issueId: \$issueID) { id issueId creationInfo { creator { accountId displayName avatarUrl } i18nDescription timestamp } history(startAt: \$startAt, maxResults: \$maxResults, orderBy: \"-created\") { isLast nodes { id actor { __typename ...HistoryUserFragment } from { __typename ...HistoryValueFragment } to { __typename ...HistoryValueFragment } timestamp i18nDescription } } } }  fragment HistoryUserFragment on JiraUser { accountId displayName avatarUrl }  fragment HistoryValueFragment on HistoryValue { __typename ... on WorkLogFieldValue { worklog { id } } ... on PriorityFieldValue { absoluteIconUrl formattedValue value } ... on StatusFieldValue { categoryId formattedValue value } ... on AssigneeFieldValue { value formattedValue avatarUrl } ... on GenericFieldValue { formattedValue value } ... on RespondersFieldValue { formattedValue displayValue value responders { ari name type avatarUrl } } }"
    }
}
