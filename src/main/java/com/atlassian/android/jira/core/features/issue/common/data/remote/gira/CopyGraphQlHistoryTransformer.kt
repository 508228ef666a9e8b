/*
 * Converts GraphQL issue-history query results into app history models. Each history node becomes
 * a HistoryItem that carries the caller's issue id, with its actor mapped through the user
 * fragment and its from and to values mapped through the value fragment. A value fragment resolves
 * to the first non-null typed variant in a fixed order, and each variant has its own private
 * converter. Creator and creation-info overloads exist for each generated query type and build
 * identical models. Missing descriptions become empty strings throughout.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.gira

import com.atlassian.android.jira.core.gira.ViewIssueGiraSecondaryContentRequestQuery
import com.atlassian.android.jira.core.gira.ViewIssuesHistoryRequestQuery
import com.atlassian.android.jira.core.gira.fragment.HistoryUserFragment
import com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryCreationInfo
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryItem
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryUser
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryValue
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import javax.inject.Inject
import org.joda.time.DateTime

class CopyGraphQlHistoryTransformer @Inject constructor() {

    /**
     * Keeps node order and applies the same issueId, which may be null, to every item.
     */
    internal fun ViewIssuesHistoryRequestQuery.History.toAppModel(issueId: Long?): List<HistoryItem> {
        return nodes
            .map { node -> node.toHistoryModel(issueId) }
    }

    /**
     * A missing actor, from value or to value stays null rather than failing.
     */
    internal fun ViewIssuesHistoryRequestQuery.Node.toHistoryModel(issueId: Long?): HistoryItem {
        return HistoryItem(
            id = id,
            issueId = issueId,
            actor = actor?.historyUserFragment?.toModel(),
            from = from?.historyValueFragment?.toHistoryValue(),
            to = to?.historyValueFragment?.toHistoryValue(),
            timestamp = DateTime(timestamp),
            i18nDescription = i18nDescription.orEmpty()
        )
    }

    /**
     * Variants are checked in the order generic, assignee, priority, status, work log, then
     * responders. If more than one is present the earlier one wins, and if none is present the
     * result is null, so an unrecognised value type is dropped rather than reported.
     */
    internal fun HistoryValueFragment.toHistoryValue(): HistoryValue? {
        return onGenericFieldValue?.toHistoryValue()
            ?: onAssigneeFieldValue?.toHistoryValue()
            ?: onPriorityFieldValue?.toHistoryValue()
            ?: onStatusFieldValue?.toHistoryValue()
            ?: onWorkLogFieldValue?.toHistoryValue()
            ?: onRespondersFieldValue?.toHistoryValue()
    }

    private fun HistoryValueFragment.OnGenericFieldValue.toHistoryValue(): HistoryValue {
        return HistoryValue.GenericValue(formattedValue, value)
    }

    private fun HistoryValueFragment.OnAssigneeFieldValue.toHistoryValue(): HistoryValue {
        return HistoryValue.AssigneeValue(
            value = value,
            formattedValue = formattedValue,
            avatarUrl = avatarUrl
        )
    }

    private fun HistoryValueFragment.OnPriorityFieldValue.toHistoryValue(): HistoryValue {
        return HistoryValue.PriorityValue(formattedValue, value, absoluteIconUrl)
    }

    private fun HistoryValueFragment.OnStatusFieldValue.toHistoryValue(): HistoryValue {
        return HistoryValue.StatusValue(
            value = value,
            formattedValue = formattedValue,
            // A missing category ID falls back to 0
            categoryId = categoryId?.toInt() ?: 0
        )
    }

    /**
     * Returns the shared WorklogValue object; nothing from the fragment is carried over.
     */
    private fun HistoryValueFragment.OnWorkLogFieldValue.toHistoryValue(): HistoryValue {
        return HistoryValue.WorklogValue
    }

    /**
     * A null responders list stays null in ResponderValue, while null entries inside a list are
     * dropped, so [r1, null, r2] yields two Responders.
     */
    private fun HistoryValueFragment.OnRespondersFieldValue.toHistoryValue(): HistoryValue {
        return HistoryValue.ResponderValue(responders
            ?.filterNotNull()
            ?.map { responder ->
                Responder(responder.ari, responder.avatarUrl, responder.name, responder.type)
            }
        )
    }

    /**
     * Same mapping as the other creator and user conversions; the
     * generated query types differ, so each needs its own overload.
     */
    internal fun ViewIssuesHistoryRequestQuery.Creator.toModel(): HistoryUser {
        return HistoryUser(
            accountId = accountId,
            displayName = displayName,
            avatarUrl = avatarUrl
        )
    }

    /**
     * A missing creator gives a creation info with a null creator.
     */
    internal fun ViewIssuesHistoryRequestQuery.CreationInfo.toModel(): HistoryCreationInfo {
        return HistoryCreationInfo(
            creator = creator?.toModel(),
            timestamp = DateTime(timestamp),
            i18nDescription = i18nDescription.orEmpty()
        )
    }

    internal fun ViewIssueGiraSecondaryContentRequestQuery.Creator.toModel(): HistoryUser {
        return HistoryUser(
            accountId = accountId,
            displayName = displayName,
            avatarUrl = avatarUrl
        )
    }

    internal fun ViewIssueGiraSecondaryContentRequestQuery.CreationInfo.toModel(): HistoryCreationInfo {
        return HistoryCreationInfo(
            creator = creator?.toModel(),
            timestamp = DateTime(timestamp),
            i18nDescription = i18nDescription.orEmpty()
        )
    }

    /**
     * Used for each history node's actor.
     */
    internal fun HistoryUserFragment.toModel(): HistoryUser {
        return HistoryUser(
            accountId = accountId,
            displayName = displayName,
            avatarUrl = avatarUrl
        )
    }

}
