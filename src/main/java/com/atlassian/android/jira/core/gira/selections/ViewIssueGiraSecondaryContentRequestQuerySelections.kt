/*
 * Builds, as Apollo compiled selections, the tree of fields a GraphQL query selects for an issue's
 * secondary content: comments, remote links with their linked and mentioned pages and web links,
 * worklogs, creation info and change history, plus a preferences lookup. Each private list is the
 * selection set of one field, and a parent list nests a child list through selections(), so the
 * tree is assembled from the leaves upward into rootSelections, which __root exposes. The query's
 * variables appear only as CompiledVariable names: issueId and issueKey on the root field,
 * maxResults shared by three connections, and preferencesKey. Union and interface positions select
 * __typename next to type-conditioned fragments, so each response object can be matched to the
 * fragment for its concrete type.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.fragment.selections.HistoryUserFragmentSelections
import com.atlassian.android.jira.core.gira.fragment.selections.HistoryValueFragmentSelections
import com.atlassian.android.jira.core.gira.type.ActivityFeedConnection
import com.atlassian.android.jira.core.gira.type.ActivityFeedItem
import com.atlassian.android.jira.core.gira.type.Comment
import com.atlassian.android.jira.core.gira.type.CommentConnection
import com.atlassian.android.jira.core.gira.type.CommentVisibility
import com.atlassian.android.jira.core.gira.type.ConfluencePageGroup
import com.atlassian.android.jira.core.gira.type.ConfluencePageUnion
import com.atlassian.android.jira.core.gira.type.ConfluencePageUpdateContext
import com.atlassian.android.jira.core.gira.type.ConfluencePages
import com.atlassian.android.jira.core.gira.type.CreationInfo
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.HistoryValue
import com.atlassian.android.jira.core.gira.type.JiraUser
import com.atlassian.android.jira.core.gira.type.Long
import com.atlassian.android.jira.core.gira.type.Map
import com.atlassian.android.jira.core.gira.type.RemoteLink
import com.atlassian.android.jira.core.gira.type.RemoteLinkError
import com.atlassian.android.jira.core.gira.type.RemoteLinks
import com.atlassian.android.jira.core.gira.type.RepairLink
import com.atlassian.android.jira.core.gira.type.UserValue
import com.atlassian.android.jira.core.gira.type.ViewIssue
import com.atlassian.android.jira.core.gira.type.VisibilityType
import com.atlassian.android.jira.core.gira.type.WebLink
import com.atlassian.android.jira.core.gira.type.WebLinks
import com.atlassian.android.jira.core.gira.type.Worklog
import com.atlassian.android.jira.core.gira.type.WorklogConnection

/**
 * As a Kotlin object, its lists are built once, when the object is first used, and are then shared
 * by every reader. Each list is declared above the list that nests it because the property
 * initializers run in source order, and a reference to a list declared further down would not be
 * initialized yet.
 */
object ViewIssueGiraSecondaryContentRequestQuerySelections {
    /**
     * Selection set for a comment's author: a non-null __typename and three strings whose declared
     * types permit null, so an author that lacks an accountId, displayName or avatarUrl still fits
     * this shape.
     */
    private val authorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "accountId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "displayName",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "avatarUrl",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Both fields are non-null, so whenever a comment carries a visibility object it must have a
     * type and a value; the visibility object itself is nullable where commentNodesSelections uses
     * it.
     */
    private val visibilitySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "type",
            type = VisibilityType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Shape of one comment. The declared types require id, renderedBody, jsdPublic and created,
     * while bodyAdf, updated, author and visibility may be null; author and visibility reuse the
     * two lists declared above.
     */
    private val commentNodesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "bodyAdf",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "renderedBody",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "jsdPublic",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "created",
            type = Long.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "updated",
            type = Long.type
        ).build(),
        CompiledField.Builder(
            name = "author",
            type = UserValue.type
        ).selections(
            selections = authorSelections
        ).build(),
        CompiledField.Builder(
            name = "visibility",
            type = CommentVisibility.type
        ).selections(
            selections = visibilitySelections
        ).build()
    )

    /**
     * Comments connection: totalCount is selected as its own field next to nodes, so the count is
     * not derived from the list length. The nodes type is a non-null list of non-null Comment,
     * which allows an empty list but neither a null list nor null elements.
     */
    private val commentsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "totalCount",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "nodes",
            type = Comment.type.notNull().list().notNull()
        ).selections(
            selections = commentNodesSelections
        ).build()
    )

    /**
     * User inside a page's lastUpdatedContext on the linkedPages path. Its fields match
     * userSelectionsOfPage exactly, so editing one without the other makes linked and mentioned
     * pages select different user fields.
     */
    private val userSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "accountId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "emailAddress",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "avatarUrl",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "displayName",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "active",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * The user field is declared non-null, so a page's lastUpdatedContext must always carry a
     * user, whose fields come from userSelections.
     */
    private val lastUpdatedContextSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "user",
            type = UserValue.type.notNull()
        ).selections(
            selections = userSelections
        ).build()
    )

    /**
     * Fields read only when a linked page's __typename is ConfluencePage. Every scalar here is
     * non-null, and lastUpdatedContext nests the user shape through lastUpdatedContextSelections.
     */
    private val onConfluencePageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "globalId",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "href",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "lastUpdatedContext",
            type = ConfluencePageUpdateContext.type.notNull()
        ).selections(
            selections = lastUpdatedContextSelections
        ).build()
    )

    /**
     * The link target of a failed remote link. Its id is a non-null Long, separate from the failed
     * link's own GraphQLID id, and globalId may be null here even though it is required on
     * ConfluencePage.
     */
    private val linkSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = Long.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "globalId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "href",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * A repair target carries only a non-null href.
     */
    private val repairLinkSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "href",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Fields read when a page entry's __typename is FailedRemoteLink. error and link are required
     * while repairLink is nullable, so a failed entry can arrive without any repair target.
     */
    private val onFailedRemoteLinkSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "error",
            type = RemoteLinkError.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "link",
            type = RemoteLink.type.notNull()
        ).selections(
            selections = linkSelections
        ).build(),
        CompiledField.Builder(
            name = "repairLink",
            type = RepairLink.type
        ).selections(
            selections = repairLinkSelections
        ).build()
    )

    /**
     * Selection set for each entry of the ConfluencePageUnion list. __typename decides which
     * fragment applies: an entry whose __typename is "FailedRemoteLink" matches only the second
     * fragment, so its id, error, link and repairLink are read and none of the ConfluencePage
     * fields are. An entry whose __typename matches neither possibleTypes list yields only
     * __typename.
     */
    private val pagesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ConfluencePage",
            possibleTypes = listOf("ConfluencePage")
        ).selections(
            selections = onConfluencePageSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "FailedRemoteLink",
            possibleTypes = listOf("FailedRemoteLink")
        ).selections(
            selections = onFailedRemoteLinkSelections
        ).build()
    )

    /**
     * linkedPages group: pageCount is requested separately from pages, and pages is a non-null
     * list of non-null union entries, resolved through pagesSelections.
     */
    private val linkedPagesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "pageCount",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "pages",
            type = ConfluencePageUnion.type.notNull().list().notNull()
        ).selections(
            selections = pagesSelections
        ).build()
    )

    /**
     * User shape for the mentionedPages path; field for field it is a copy of userSelections and
     * has to be kept in step with it.
     */
    private val userSelectionsOfPage: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "accountId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "emailAddress",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "avatarUrl",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "displayName",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "active",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * Mentioned-path counterpart of lastUpdatedContextSelections, with the same required user,
     * here resolved through userSelectionsOfPage.
     */
    private val lastUpdatedContextSelectionsOfPage: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "user",
            type = UserValue.type.notNull()
        ).selections(
            selections = userSelectionsOfPage
        ).build()
    )

    /**
     * Fields read for a mentioned entry whose __typename is ConfluencePage. They match
     * onConfluencePageSelections, differing only in the nested lastUpdatedContext list.
     */
    private val onConfluencePageSelectionsOfMentioned: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "globalId",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "href",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "lastUpdatedContext",
            type = ConfluencePageUpdateContext.type.notNull()
        ).selections(
            selections = lastUpdatedContextSelectionsOfPage
        ).build()
    )

    /**
     * Link target of a failed mentioned entry, identical in fields and nullability to
     * linkSelections.
     */
    private val linkSelectionsOfMentioned: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = Long.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "globalId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "href",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Same single required href as repairLinkSelections, used under the mentioned path.
     */
    private val repairLinkSelectionsOfMentioned: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "href",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * FailedRemoteLink fields on the mentioned path; like onFailedRemoteLinkSelections, error and
     * link are required and repairLink is optional.
     */
    private val onFailedRemoteLinkSelectionsOfMentioned: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "error",
            type = RemoteLinkError.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "link",
            type = RemoteLink.type.notNull()
        ).selections(
            selections = linkSelectionsOfMentioned
        ).build(),
        CompiledField.Builder(
            name = "repairLink",
            type = RepairLink.type
        ).selections(
            selections = repairLinkSelectionsOfMentioned
        ).build()
    )

    /**
     * Union entry selection for mentionedPages, dispatching on __typename to the ConfluencePage or
     * FailedRemoteLink fragment just as pagesSelections does for linkedPages.
     */
    private val pagesSelectionsOfMentioned: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ConfluencePage",
            possibleTypes = listOf("ConfluencePage")
        ).selections(
            selections = onConfluencePageSelectionsOfMentioned
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "FailedRemoteLink",
            possibleTypes = listOf("FailedRemoteLink")
        ).selections(
            selections = onFailedRemoteLinkSelectionsOfMentioned
        ).build()
    )

    /**
     * mentionedPages group, shaped like linkedPagesSelections: a separate pageCount plus a
     * non-null list of non-null union entries.
     */
    private val mentionedPagesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "pageCount",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "pages",
            type = ConfluencePageUnion.type.notNull().list().notNull()
        ).selections(
            selections = pagesSelectionsOfMentioned
        ).build()
    )

    /**
     * Both page groups are declared non-null, so whenever confluencePages is present it carries
     * linkedPages and mentionedPages, each resolved through its own chain of lists above.
     */
    private val confluencePagesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "linkedPages",
            type = ConfluencePageGroup.type.notNull()
        ).selections(
            selections = linkedPagesSelections
        ).build(),
        CompiledField.Builder(
            name = "mentionedPages",
            type = ConfluencePageGroup.type.notNull()
        ).selections(
            selections = mentionedPagesSelections
        ).build()
    )

    /**
     * One web link: only __typename and the Long id are required, and href, linkText and iconUrl
     * may each be null.
     */
    private val linksSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = Long.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "href",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "linkText",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "iconUrl",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Web link group: linkCount is its own field beside links, and links is a non-null list of
     * non-null WebLink entries shaped by linksSelections.
     */
    private val webLinksSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "linkCount",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "links",
            type = WebLink.type.notNull().list().notNull()
        ).selections(
            selections = linksSelections
        ).build()
    )

    /**
     * Remote links of the issue. isLinkingEnabled is required, while confluencePages and webLinks
     * are nullable independently, so either group can be absent while the other is present.
     */
    private val remoteLinksSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isLinkingEnabled",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "confluencePages",
            type = ConfluencePages.type
        ).selections(
            selections = confluencePagesSelections
        ).build(),
        CompiledField.Builder(
            name = "webLinks",
            type = WebLinks.type
        ).selections(
            selections = webLinksSelections
        ).build()
    )

    /**
     * Author of a worklog. Unlike authorSelections it also selects emailAddress, and every field
     * apart from __typename may be null.
     */
    private val worklogAuthorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "emailAddress",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "accountId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "displayName",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "avatarUrl",
            type = GraphQLString.type
        ).build()
    )

    /**
     * One worklog entry. id, issueId and created are required; time spent is selected twice, as
     * the timeSpent string and as the timeSpentSeconds Long, and both may be null. Here comment is
     * a plain nullable string, not a nested object like the issue's comments.
     */
    private val worklogNodesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "issueId",
            type = Long.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "timeSpent",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "timeSpentSeconds",
            type = Long.type
        ).build(),
        CompiledField.Builder(
            name = "created",
            type = Long.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "started",
            type = Long.type
        ).build(),
        CompiledField.Builder(
            name = "updated",
            type = Long.type
        ).build(),
        CompiledField.Builder(
            name = "author",
            type = UserValue.type
        ).selections(
            selections = worklogAuthorSelections
        ).build(),
        CompiledField.Builder(
            name = "comment",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Worklog connection, built like commentsSelections: a separate required totalCount and a
     * non-null list of non-null Worklog nodes.
     */
    private val worklogsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "totalCount",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "nodes",
            type = Worklog.type.notNull().list().notNull()
        ).selections(
            selections = worklogNodesSelections
        ).build()
    )

    /**
     * Creator of the issue: three nullable strings and no __typename.
     */
    private val creatorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "accountId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "displayName",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "avatarUrl",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Creation info with creator, i18nDescription and timestamp, each of which may be null;
     * creator nests creatorSelections.
     */
    private val creationInfoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "creator",
            type = JiraUser.type
        ).selections(
            selections = creatorSelections
        ).build(),
        CompiledField.Builder(
            name = "i18nDescription",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "timestamp",
            type = Long.type
        ).build()
    )

    /**
     * The actor of a history item is read through a JiraUser fragment whose field list is
     * HistoryUserFragmentSelections.__root, so the fields selected for an actor change whenever
     * that shared list changes. The fragment is applied only when __typename is "JiraUser".
     */
    private val actorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraUser",
            possibleTypes = listOf("JiraUser")
        ).selections(
            selections = HistoryUserFragmentSelections.__root
        ).build()
    )

    /**
     * The from value of a history item is an interface position: the HistoryValue fragment applies
     * when __typename is one of the six listed possibleTypes. A value whose __typename is
     * "StatusFieldValue" matches and gets the fields of HistoryValueFragmentSelections.__root,
     * while a typename outside the list yields only __typename.
     */
    private val fromSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "HistoryValue",
            possibleTypes = listOf("AssigneeFieldValue", "GenericFieldValue", "PriorityFieldValue", "RespondersFieldValue", "StatusFieldValue", "WorkLogFieldValue")
        ).selections(
            selections = HistoryValueFragmentSelections.__root
        ).build()
    )

    /**
     * Same content as fromSelections, kept as its own list for the to field; both lists must list
     * the same possibleTypes for old and new values to be matched alike.
     */
    private val toSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "HistoryValue",
            possibleTypes = listOf("AssigneeFieldValue", "GenericFieldValue", "PriorityFieldValue", "RespondersFieldValue", "StatusFieldValue", "WorkLogFieldValue")
        ).selections(
            selections = HistoryValueFragmentSelections.__root
        ).build()
    )

    /**
     * One activity feed item. Only id is required; actor, from, to, timestamp and i18nDescription
     * may all be null, and the three object fields nest the lists above.
     */
    private val historyNodesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "actor",
            type = JiraUser.type
        ).selections(
            selections = actorSelections
        ).build(),
        CompiledField.Builder(
            name = "from",
            type = HistoryValue.type
        ).selections(
            selections = fromSelections
        ).build(),
        CompiledField.Builder(
            name = "to",
            type = HistoryValue.type
        ).selections(
            selections = toSelections
        ).build(),
        CompiledField.Builder(
            name = "timestamp",
            type = Long.type
        ).build(),
        CompiledField.Builder(
            name = "i18nDescription",
            type = GraphQLString.type
        ).build()
    )

    /**
     * History connection: unlike the comment and worklog connections it selects a nullable isLast
     * flag instead of a totalCount, next to a non-null list of non-null ActivityFeedItem nodes.
     */
    private val historySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isLast",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "nodes",
            type = ActivityFeedItem.type.notNull().list().notNull()
        ).selections(
            selections = historyNodesSelections
        ).build()
    )

    /**
     * Fields of viewIssue. comments, worklogs and history all receive maxResults from one query
     * variable, so a single value is sent for all three and they cannot be sized separately. Their
     * orderBy values are string literals compiled into the selection, so callers cannot change the
     * ordering through variables. remoteLinks and creationInfo take no arguments.
     */
    private val viewIssueSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "issueId",
            type = Long.type
        ).build(),
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "comments",
            type = CommentConnection.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "maxResults",
                    value = CompiledVariable("maxResults")
                ).build(),
                CompiledArgument.Builder(
                    name = "orderBy",
                    value = "-created"
                ).build()
            )
        ).selections(
            selections = commentsSelections
        ).build(),
        CompiledField.Builder(
            name = "remoteLinks",
            type = RemoteLinks.type
        ).selections(
            selections = remoteLinksSelections
        ).build(),
        CompiledField.Builder(
            name = "worklogs",
            type = WorklogConnection.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "maxResults",
                    value = CompiledVariable("maxResults")
                ).build(),
                CompiledArgument.Builder(
                    name = "orderBy",
                    value = "-started"
                ).build()
            )
        ).selections(
            selections = worklogsSelections
        ).build(),
        CompiledField.Builder(
            name = "creationInfo",
            type = CreationInfo.type
        ).selections(
            selections = creationInfoSelections
        ).build(),
        CompiledField.Builder(
            name = "history",
            type = ActivityFeedConnection.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "maxResults",
                    value = CompiledVariable("maxResults")
                ).build(),
                CompiledArgument.Builder(
                    name = "orderBy",
                    value = "-created"
                ).build()
            )
        ).selections(
            selections = historySelections
        ).build()
    )

    /**
     * Top of the tree. viewIssue receives both issueId and issueKey as variables and nests
     * viewIssueSelections. myPreferences passes a keys list that wraps the single preferencesKey
     * variable, and it is built without a selection set, so its Map result is treated as a leaf
     * value.
     */
    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "viewIssue",
            type = ViewIssue.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "issueId",
                    value = CompiledVariable("issueId")
                ).build(),
                CompiledArgument.Builder(
                    name = "issueKey",
                    value = CompiledVariable("issueKey")
                ).build()
            )
        ).selections(
            selections = viewIssueSelections
        ).build(),
        CompiledField.Builder(
            name = "myPreferences",
            type = Map.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "keys",
                    value = listOf(CompiledVariable("preferencesKey"))
                ).build()
            )
        ).build()
    )

    /**
     * Public entry point: the getter returns the stored rootSelections list, so every access
     * yields the same instance built during initialization and nothing is rebuilt.
     */
    val __root: List<CompiledSelection>
        get() = rootSelections
}
