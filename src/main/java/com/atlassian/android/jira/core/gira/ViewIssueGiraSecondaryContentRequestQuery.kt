/*
 * Describes one Apollo GraphQL query that fetches an issue's secondary content: comments, remote
 * links, worklogs, creation info and change history, plus one stored user preference. Apollo reads
 * the operation id, document text and name from this class to build the request. The generated
 * variables adapter writes the constructor values as request variables. The response adapter
 * parses the reply into the nested Data classes below, and the rootField selections let the
 * normalized cache walk the same shape.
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
import com.atlassian.android.jira.core.gira.adapter.ViewIssueGiraSecondaryContentRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.ViewIssueGiraSecondaryContentRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.fragment.HistoryUserFragment
import com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment
import com.atlassian.android.jira.core.gira.selections.ViewIssueGiraSecondaryContentRequestQuerySelections
import com.atlassian.android.jira.core.gira.type.RemoteLinkError
import com.atlassian.android.jira.core.gira.type.VisibilityType

/**
 * The constructor values are the query variables; an Absent Optional is left out of the variables
 * JSON, unlike Present(null), which sends an explicit null. issueId and issueKey are both nullable
 * in the document, so either can identify the issue. preferencesKey is the only required variable.
 * maxResults caps comments, worklogs and history together.
 */
data class ViewIssueGiraSecondaryContentRequestQuery(
  val issueId: Optional<Long?> = Optional.Absent,
  val issueKey: Optional<String?> = Optional.Absent,
  val preferencesKey: String,
  val maxResults: Optional<Int?> = Optional.Absent
) : Query<ViewIssueGiraSecondaryContentRequestQuery.Data> {
  /**
   * The returned hash identifies the exact document text, so it must change together with
   * OPERATION_DOCUMENT, or a server matching persisted operations by id would run a different
   * query.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, which reads the fields of this instance;
   * changing a constructor parameter means regenerating that adapter too.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    ViewIssueGiraSecondaryContentRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads the response as a JSON object and builds
   * the Data tree from it.
   */
  override fun adapter(): Adapter<Data> = ViewIssueGiraSecondaryContentRequestQuery_ResponseAdapter.Data.obj()

  /**
   * The root is typed as the schema Query type, and its selections mirror the document; the
   * normalized cache uses them to store and read the response field by field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.atlassian.android.jira.core.gira.type.Query.type
      )
      .selections(ViewIssueGiraSecondaryContentRequestQuerySelections.__root)
      .build()

  /**
   * myPreferences is left untyped as Any?, so callers must cast it themselves; it holds the answer
   * for the single key passed as preferencesKey. viewIssue carries a server deprecation that the
   * generator copied into the annotation.
   */
  data class Data(
    @Deprecated(message = "Deprecated field")
    val viewIssue: ViewIssue?,
    val myPreferences: Any?
  ) : Query.Data

  /**
   * Every nested object is nullable here, so a missing section, such as no worklogs, yields null
   * rather than failing the whole parse.
   */
  data class ViewIssue(
    val issueId: Long?,
    val __typename: String,
    val comments: Comments?,
    val remoteLinks: RemoteLinks?,
    val worklogs: Worklogs?,
    val creationInfo: CreationInfo?,
    val history: History?
  )

  /**
   * The document requests comments ordered "-created", so nodes arrive newest first and hold at
   * most maxResults entries, while totalCount still reports every comment; null entries in nodes
   * are allowed.
   */
  data class Comments(
    val __typename: String,
    val totalCount: Int,
    val nodes: List<Node?>
  )

  data class RemoteLinks(
    val __typename: String,
    val isLinkingEnabled: Boolean,
    val confluencePages: ConfluencePages?,
    val webLinks: WebLinks?
  )

  /**
   * Worklogs use the "-started" order, so the first node is the most recently started entry, not
   * the most recently created one.
   */
  data class Worklogs(
    val __typename: String,
    val totalCount: Int,
    val nodes: List<Node1?>
  )

  data class CreationInfo(
    val creator: Creator?,
    val i18nDescription: String?,
    val timestamp: Long?
  )

  /**
   * isLast is nullable, so callers cannot rely on it being set to know whether the listed history
   * entries are the last ones.
   */
  data class History(
    val isLast: Boolean?,
    val nodes: List<Node2?>
  )

  /**
   * renderedBody is deprecated but non-null in the schema, while bodyAdf may be null, so code
   * reading comment text has to handle both fields.
   */
  data class Node(
    val __typename: String,
    val id: String,
    val bodyAdf: String?,
    @Deprecated(message = "Deprecated field")
    val renderedBody: String,
    val jsdPublic: Boolean,
    val created: Long,
    val updated: Long?,
    val author: Author?,
    val visibility: Visibility?
  )

  data class Author(
    val __typename: String,
    val accountId: String?,
    val displayName: String?,
    val avatarUrl: String?
  )

  data class Visibility(
    val type: VisibilityType,
    val value: String
  )

  data class Node1(
    val __typename: String,
    val id: String,
    val issueId: Long,
    val timeSpent: String?,
    val timeSpentSeconds: Long?,
    val created: Long,
    val started: Long?,
    val updated: Long?,
    val author: Author1?,
    val comment: String?
  )

  data class Author1(
    val __typename: String,
    val emailAddress: String?,
    val accountId: String?,
    val displayName: String?,
    val avatarUrl: String?
  )

  data class Creator(
    val accountId: String?,
    val displayName: String?,
    val avatarUrl: String?
  )

  /**
   * from and to hold the old and new field values of one change; each wraps the shared
   * HistoryValueFragment instead of copying its fields.
   */
  data class Node2(
    val id: String,
    val actor: Actor?,
    val from: From?,
    val to: To?,
    val timestamp: Long?,
    val i18nDescription: String?
  )

  /**
   * Fragment spreads become a property that holds the fragment's own data class, so actor details
   * are read through historyUserFragment.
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

  data class ConfluencePages(
    val __typename: String,
    val linkedPages: LinkedPages,
    val mentionedPages: MentionedPages
  )

  data class WebLinks(
    val __typename: String,
    val linkCount: Int,
    val links: List<Link2?>
  )

  data class LinkedPages(
    val __typename: String,
    val pageCount: Int,
    val pages: List<Page>
  )

  data class MentionedPages(
    val __typename: String,
    val pageCount: Int,
    val pages: List<Page1>
  )

  data class Link2(
    val __typename: String,
    val id: Long,
    val href: String?,
    val linkText: String?,
    val iconUrl: String?
  )

  /**
   * Each page is a union member: onConfluencePage is set only when __typename is ConfluencePage,
   * onFailedRemoteLink only when it is FailedRemoteLink, and both stay null for any other type.
   */
  data class Page(
    val __typename: String,
    val onConfluencePage: OnConfluencePage?,
    val onFailedRemoteLink: OnFailedRemoteLink?
  )

  /**
   * Has the same shape as Page but is typed separately because the generator names classes by
   * response path; mentioned and linked pages cannot be swapped without mapping.
   */
  data class Page1(
    val __typename: String,
    val onConfluencePage: OnConfluencePage1?,
    val onFailedRemoteLink: OnFailedRemoteLink1?
  )

  data class OnConfluencePage(
    val __typename: String,
    val id: String,
    val globalId: String,
    val href: String,
    val title: String,
    val type: String,
    val lastUpdatedContext: LastUpdatedContext
  )

  data class OnFailedRemoteLink(
    val __typename: String,
    val id: String,
    val error: RemoteLinkError,
    val link: Link,
    val repairLink: RepairLink?
  )

  data class LastUpdatedContext(
    val __typename: String,
    val user: User
  )

  data class Link(
    val id: Long,
    val globalId: String?,
    val href: String
  )

  data class RepairLink(
    val href: String
  )

  data class User(
    val __typename: String,
    val key: String?,
    val accountId: String?,
    val emailAddress: String?,
    val avatarUrl: String?,
    val displayName: String?,
    val active: Boolean?
  )

  /**
   * Mirrors OnConfluencePage for the mentionedPages path; a change to one selection set in the
   * document must be made in both branches.
   */
  data class OnConfluencePage1(
    val __typename: String,
    val id: String,
    val globalId: String,
    val href: String,
    val title: String,
    val type: String,
    val lastUpdatedContext: LastUpdatedContext1
  )

  data class OnFailedRemoteLink1(
    val __typename: String,
    val id: String,
    val error: RemoteLinkError,
    val link: Link1,
    val repairLink: RepairLink1?
  )

  data class LastUpdatedContext1(
    val __typename: String,
    val user: User1
  )

  data class Link1(
    val id: Long,
    val globalId: String?,
    val href: String
  )

  data class RepairLink1(
    val href: String
  )

  data class User1(
    val __typename: String,
    val key: String?,
    val accountId: String?,
    val emailAddress: String?,
    val avatarUrl: String?,
    val displayName: String?,
    val active: Boolean?
  )

  companion object {
    // A constant, so it can serve as a compile-time key wherever the operation id is needed.
    const val OPERATION_ID: String =
        "c05a86164fc182155f1d4ff3455c06662145823c6096974e52bf73040922c3f1"

    // The getter builds the string on every access; each ${'$'} writes a literal dollar sign so
    // that variables appear as $issueId and so on, and both fragment definitions follow the
    // operation because the document spreads them.
    val OPERATION_DOCUMENT: String
      get() =
        "query ViewIssueGiraSecondaryContentRequest(${'$'}issueId: Long, ${'$'}issueKey: String, ${'$'}preferencesKey: String!, ${'$'}maxResults: Int) { viewIssue(issueId: ${'$'}issueId, issueKey: ${'$'}issueKey) { issueId __typename comments(maxResults: ${'$'}maxResults, orderBy: \"-created\") { __typename totalCount nodes { __typename id bodyAdf renderedBody jsdPublic created updated author { __typename accountId displayName avatarUrl } visibility { type value } } } remoteLinks { __typename isLinkingEnabled confluencePages { __typename linkedPages { __typename pageCount pages { __typename ... on ConfluencePage { __typename id globalId href title type lastUpdatedContext { __typename user { __typename key accountId emailAddress avatarUrl displayName active } } } ... on FailedRemoteLink { __typename id error link { id globalId href } repairLink { href } } } } mentionedPages { __typename pageCount pages { __typename ... on ConfluencePage { __typename id globalId href title type lastUpdatedContext { __typename user { __typename key accountId emailAddress avatarUrl displayName active } } } ... on FailedRemoteLink { __typename id error link { id globalId href } repairLink { href } } } } } webLinks { __typename linkCount links { __typename id href linkText iconUrl } } } worklogs(maxResults: ${'$'}maxResults, orderBy: \"-started\") { __typename totalCount nodes { __typename id issueId timeSpent timeSpentSeconds created started updated author { __typename emailAddress accountId displayName avatarUrl } comment } } creationInfo { creator { accountId displayName avatarUrl } i18nDescription timestamp } history(maxResults: ${'$'}maxResults, orderBy: \"-created\") { isLast nodes { id actor { __typename ...HistoryUserFragment } from { __typename ...HistoryValueFragment } to { __typename ...HistoryValueFragment } timestamp i18nDescription } } } myPreferences(keys: [${'$'}preferencesKey]) }  fragment HistoryUserFragment on JiraUser { accountId displayName avatarUrl }  fragment HistoryValueFragment on HistoryValue { __typename ... on WorkLogFieldValue { worklog { id } } ... on PriorityFieldValue { absoluteIconUrl formattedValue value } ... on StatusFieldValue { categoryId formattedValue value } ... on AssigneeFieldValue { value formattedValue avatarUrl } ... on GenericFieldValue { formattedValue value } ... on RespondersFieldValue { formattedValue displayValue value responders { ari name type avatarUrl } } }"

    // Must equal the operation name declared in OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "ViewIssueGiraSecondaryContentRequest"
  }
}
