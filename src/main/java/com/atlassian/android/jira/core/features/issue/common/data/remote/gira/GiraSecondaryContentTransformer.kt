/*
 * Converts the secondary-content response of the view-issue GraphQL query into one
 * SecondaryContentResult holding comments, worklogs, history, remote links and pinned fields for
 * an issue. toAppModel pulls each section out of viewIssue and passes its nodes to the per-type
 * extension converters below. Those converters are member extensions so they can stamp receipt
 * times from the injected DateTimeProvider. History actors, values and creation info go through
 * the injected CopyGraphQlHistoryTransformer, whose extensions are brought into scope with
 * with(...). Comments and worklogs must be present; history, remote links and preferences fall
 * back to defaults when absent.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.gira

import com.atlassian.android.jira.core.features.issue.common.data.ConfluencePage
import com.atlassian.android.jira.core.features.issue.common.data.ConfluencePages
import com.atlassian.android.jira.core.features.issue.common.data.Link
import com.atlassian.android.jira.core.features.issue.common.data.LinkedPages
import com.atlassian.android.jira.core.features.issue.common.data.MentionedPages
import com.atlassian.android.jira.core.features.issue.common.data.PinnedFields
import com.atlassian.android.jira.core.features.issue.common.data.RemoteLinks
import com.atlassian.android.jira.core.features.issue.common.data.SecondaryContentResult
import com.atlassian.android.jira.core.features.issue.common.data.User
import com.atlassian.android.jira.core.features.issue.common.data.WebLinks
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentResult
import com.atlassian.android.jira.core.gira.ViewIssueGiraSecondaryContentRequestQuery
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.presentation.utils.toDateTime
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryItem
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryResult
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogResult
import com.atlassian.mobilekit.module.editor.content.Content
import javax.inject.Inject
import org.joda.time.DateTime

class GiraSecondaryContentTransformer @Inject constructor(
    private val historyItemTransformations: CopyGraphQlHistoryTransformer,
    private val dateTimeProvider: DateTimeProvider
) {

    /**
     * Callers need this transformer in scope, for example through with(transformer), because this
     * is a member extension. projectId selects which pinned-field entry is read from the
     * preferences. The method throws IllegalArgumentException when viewIssue, its comments or its
     * worklogs are null, so a partial response fails the whole conversion instead of producing
     * empty sections.
     */
    fun ViewIssueGiraSecondaryContentRequestQuery.Data.toAppModel(projectId: String): SecondaryContentResult {
        val issue = viewIssue

        // requireNotNull also smart-casts issue to non-null for every access below.
        requireNotNull(issue) { "issue can't be null" }

        val comments = requireNotNull(issue.comments) { "comments can't be null" }
        val worklogs = requireNotNull(issue.worklogs) { "worklogs can't be null" }
        val histories = issue.history
        val historyCreationInfo = issue.creationInfo?.let { with(historyItemTransformations) { it.toModel() } }

        // mapNotNull drops null node entries, so the list can be shorter than totalCount, which is
        // copied exactly as the server reported it.
        val commentResults = CommentResult(comments.totalCount, comments.nodes.mapNotNull { it?.toCommentModel() })
        val worklogResults = WorklogResult(worklogs.totalCount, worklogs.nodes.mapNotNull { it?.toWorklogModel() })
        // Missing history counts as the last page: isLast defaults to true and the item list stays
        // null rather than empty.
        val historyResults = HistoryResult(
            histories?.isLast ?: true,
            historyCreationInfo,
            histories?.nodes?.mapNotNull { it?.toHistoryModel(issue.issueId) }
        )

        val issueRemoteLinks = issue.remoteLinks
        // When the remote-links section is absent, an all-empty RemoteLinks with linking disabled
        // is used instead.
        val remoteLinks = if (issueRemoteLinks != null) {
            // The helpers fill these lists in place. pageCount comes from the server and can
            // differ from the number of pages kept, because pages without a Confluence fragment
            // are skipped.
            val transformedLinkedPages: MutableList<ConfluencePage> = mutableListOf()
            issueRemoteLinks.toLinkedPageList(transformedLinkedPages)
            val linkedPages = LinkedPages(
                pageCount = issueRemoteLinks.confluencePages?.linkedPages?.pageCount ?: 0,
                pages = transformedLinkedPages
            )

            val transformedMentionedPages: MutableList<ConfluencePage> = mutableListOf()
            issueRemoteLinks.toMentionedPageList(transformedMentionedPages)
            val mentionedPages = MentionedPages(
                pageCount = issueRemoteLinks.confluencePages?.mentionedPages?.pageCount ?: 0,
                pages = transformedMentionedPages
            )

            RemoteLinks(
                confluencePages = ConfluencePages(
                    linkedPages = linkedPages,
                    mentionedPages = mentionedPages
                ),
                webLinks = WebLinks(
                    linkCount = issueRemoteLinks.webLinks?.linkCount ?: 0,
                    links = issueRemoteLinks.webLinks?.links?.mapNotNull { it?.toLinkModel() }.orEmpty()
                ),
                isLinkingEnabled = issueRemoteLinks.isLinkingEnabled,
                receivedDate = dateTimeProvider.now().toDateTime()
            )
        } else {
            createEmptyRemoteLinks()
        }

        // Preferences map a project id to a comma-separated list of pinned field ids
        val pinnedFieldIds = if (this.myPreferences != null) {
            (this.myPreferences as Map<String, String>)[projectId]
        } else {
            null
        }

        // Ids are split on commas and trimmed, so "summary, priority" becomes ["summary",
        // "priority"]. With no preferences, or no entry for projectId, the key list is empty.
        val pinnedFields = PinnedFields(
            keys = pinnedFieldIds?.split(",")?.map { it.trim() } ?: emptyList(),
            receivedDate = dateTimeProvider.now().toDateTime()
        )

        // Each section gets its receivedDate from a separate dateTimeProvider.now() call, so the
        // timestamps can differ slightly.
        return SecondaryContentResult(
            commentResult = commentResults,
            worklogResult = worklogResults,
            historyResult = historyResults,
            remoteLink = remoteLinks,
            pinnedFields = pinnedFields
        )
    }

    /**
     * Appends to the caller's list instead of returning a new one; page entries without the
     * onConfluencePage fragment add nothing.
     */
    private fun ViewIssueGiraSecondaryContentRequestQuery.RemoteLinks.toLinkedPageList(
        transformedLinkedPages: MutableList<ConfluencePage>
    ) {
        this.confluencePages?.linkedPages?.pages?.forEach { page ->
            page.onConfluencePage?.toConfluencePageModelForLinked()?.let { transformedPage ->
                transformedLinkedPages.add(transformedPage)
            }
        }
    }

    /**
     * Works like toLinkedPageList, but reads mentioned pages, which arrive as a separate generated
     * type.
     */
    private fun ViewIssueGiraSecondaryContentRequestQuery.RemoteLinks.toMentionedPageList(
        transformedMentionedPages: MutableList<ConfluencePage>
    ) {
        this.confluencePages?.mentionedPages?.pages?.forEach { page ->
            page.onConfluencePage?.toConfluencePageModelForMentioned()?.let { transformedPage ->
                transformedMentionedPages.add(transformedPage)
            }
        }
    }

    /**
     * Linked and mentioned pages come as separate generated classes (OnConfluencePage and
     * OnConfluencePage1) with the same fields, so two identical mappings exist. The last-updated
     * user is copied field by field.
     */
    fun ViewIssueGiraSecondaryContentRequestQuery.OnConfluencePage.toConfluencePageModelForLinked() =
        ConfluencePage(
            id = id,
            globalId = globalId,
            href = href,
            title = title,
            type = type,
            receivedDate = dateTimeProvider.now().toDateTime(),
            lastUpdatedContext = User(
                key = lastUpdatedContext.user.key,
                accountId = lastUpdatedContext.user.accountId,
                emailAddress = lastUpdatedContext.user.emailAddress,
                avatarUrl = lastUpdatedContext.user.avatarUrl,
                displayName = lastUpdatedContext.user.displayName,
                active = lastUpdatedContext.user.active
            )
        )

    /**
     * Mirrors toConfluencePageModelForLinked field for field, for mentioned pages.
     */
    fun ViewIssueGiraSecondaryContentRequestQuery.OnConfluencePage1.toConfluencePageModelForMentioned() =
        ConfluencePage(
            id = id,
            globalId = globalId,
            href = href,
            title = title,
            type = type,
            receivedDate = dateTimeProvider.now().toDateTime(),
            lastUpdatedContext = User(
                key = lastUpdatedContext.user.key,
                accountId = lastUpdatedContext.user.accountId,
                emailAddress = lastUpdatedContext.user.emailAddress,
                avatarUrl = lastUpdatedContext.user.avatarUrl,
                displayName = lastUpdatedContext.user.displayName,
                active = lastUpdatedContext.user.active
            )
        )

    /**
     * A missing icon URL becomes an empty string rather than null.
     */
    fun ViewIssueGiraSecondaryContentRequestQuery.Link2.toLinkModel() =
        Link(
            id = id,
            href = href,
            linkText = linkText,
            receivedDate = dateTimeProvider.now().toDateTime(),
            iconUrl = this.iconUrl ?: ""
        )

    /**
     * The id arrives as a string and is parsed with toLong, so a non-numeric id throws
     * NumberFormatException. Author fields that are missing become empty strings.
     */
    fun ViewIssueGiraSecondaryContentRequestQuery.Node.toCommentModel() =
        Comment(
            id = id.toLong(),
            body = Content.fromJson(bodyAdf ?: ""),
            isJsdPublic = jsdPublic,
            authorName = author?.displayName ?: "",
            authorAccountId = author?.accountId ?: "",
            avatarUrl = author?.avatarUrl ?: "",
            creationDate = DateTime(created),
            updateDate = DateTime(updated),
            receivedDate = dateTimeProvider.now().toDateTime()
        )

    /**
     * Worklog authors map to the account module's User type, not the issue data User, and stay
     * null when absent. A missing time spent becomes "" and 0 seconds.
     */
    fun ViewIssueGiraSecondaryContentRequestQuery.Node1.toWorklogModel() =
        WorklogItem(
            id = id.toLong(),
            issueId = issueId,
            timeSpent = timeSpent ?: "",
            timeSpentSeconds = timeSpentSeconds ?: 0L,
            created = DateTime(created),
            started = DateTime(started),
            updated = DateTime(updated),
            author = author?.let {
                com.atlassian.android.common.account.model.User(
                    emailAddress = it.emailAddress,
                    name = it.displayName,
                    profilePicture = it.avatarUrl,
                    accountId = it.accountId
                )
            },
            comment = comment
        )

    /**
     * The issue id comes from the parent issue, not from the node. Actor and from/to values are
     * converted only when their fragments are present; otherwise they are null.
     */
    fun ViewIssueGiraSecondaryContentRequestQuery.Node2.toHistoryModel(issueId: Long?) =
        HistoryItem(
            id = id,
            issueId = issueId,
            actor = actor?.historyUserFragment?.let {
                with(historyItemTransformations) { it.toModel() }
            },
            from = from?.historyValueFragment?.let {
                with(historyItemTransformations) { it.toHistoryValue() }
            },
            to = to?.historyValueFragment?.let {
                with(historyItemTransformations) { it.toHistoryValue() }
            },
            timestamp = DateTime(timestamp),
            i18nDescription = i18nDescription ?: ""
        )
}
