/*
 * Converts GraphQL query results for issue history into the app's history models: users, creation
 * info, field values and history items. The functions are member extensions, so callers need a
 * transformer in scope, for example through with(transformer). Each history node becomes a
 * HistoryItem. Its from and to values go through the public HistoryValueFragment dispatcher, which
 * picks the typed overload for whichever inline fragment the response filled.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryCreationInfo
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryItem
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryUser
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryValue
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import com.atlassian.android.jira.core.gira.fragment.HistoryUserFragment
import com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment
import com.atlassian.android.jira.core.gira.ViewIssueGiraSecondaryContentRequestQuery
import com.atlassian.android.jira.core.gira.ViewIssuesHistoryRequestQuery
import javax.inject.Inject
import org.joda.time.DateTime

class GraphQlHistoryTransformer @Inject constructor() {
    /**
     * Maps the shared user fragment used for a history node's actor. The two Creator mappings
     * below copy the same three fields from query-specific types.
     */
    fun HistoryUserFragment.toModel() =
        HistoryUser(
            accountId = accountId,
            displayName = displayName,
            avatarUrl = avatarUrl
        )

    // History creation info
    fun ViewIssueGiraSecondaryContentRequestQuery.CreationInfo.toModel() =
        HistoryCreationInfo(
            creator = creator?.toModel(),
            timestamp = DateTime(timestamp),
            i18nDescription = i18nDescription ?: ""
        )

    fun ViewIssueGiraSecondaryContentRequestQuery.Creator.toModel() =
        HistoryUser(
            accountId = accountId,
            displayName = displayName,
            avatarUrl = avatarUrl
        )

    private fun HistoryValueFragment.OnGenericFieldValue.toHistoryValue(): HistoryValue =
        HistoryValue.GenericValue(
            formattedValue = formattedValue,
            value = value
        )

    private fun HistoryValueFragment.OnAssigneeFieldValue.toHistoryValue(): HistoryValue =
        HistoryValue.AssigneeValue(
            formattedValue = formattedValue,
            value = value,
            avatarUrl = avatarUrl
        )

    private fun HistoryValueFragment.OnPriorityFieldValue.toHistoryValue(): HistoryValue =
        HistoryValue.PriorityValue(
            formattedValue = formattedValue,
            value = value,
            absoluteIconUrl = absoluteIconUrl
        )

    /**
     * A missing category ID becomes 0, and any present one is converted with toInt().
     */
    private fun HistoryValueFragment.OnStatusFieldValue.toHistoryValue(): HistoryValue =
        HistoryValue.StatusValue(
            formattedValue = formattedValue,
            value = value,
            categoryId = categoryId?.toInt() ?: 0
        )

    /**
     * Work log changes carry no value, so each one maps to the same WorklogValue object.
     */
    private fun HistoryValueFragment.OnWorkLogFieldValue.toHistoryValue(): HistoryValue = HistoryValue.WorklogValue

    /**
     * A null responders list stays null rather than becoming empty. Null entries inside a list are
     * dropped before each one is mapped.
     */
    private fun HistoryValueFragment.OnRespondersFieldValue.toHistoryValue(): HistoryValue =
        HistoryValue.ResponderValue(
            responders?.filterNotNull()?.map {
                Responder(
                    ari = it.ari,
                    avatarUrl = it.avatarUrl,
                    name = it.name,
                    type = it.type
                )
            }
        )

    /**
     * Each branch calls the more specific private overload on the inline fragment that the value's
     * type filled, so it does not recurse. Unrecognised value types give null.
     */
    fun HistoryValueFragment.toHistoryValue(): HistoryValue? =
        onGenericFieldValue?.toHistoryValue()
            ?: onAssigneeFieldValue?.toHistoryValue()
            ?: onPriorityFieldValue?.toHistoryValue()
            ?: onStatusFieldValue?.toHistoryValue()
            ?: onWorkLogFieldValue?.toHistoryValue()
            ?: onRespondersFieldValue?.toHistoryValue()

    fun ViewIssuesHistoryRequestQuery.Creator.toModel() =
        HistoryUser(
            accountId = accountId,
            displayName = displayName,
            avatarUrl = avatarUrl
        )

    /**
     * Same mapping as the secondary-content CreationInfo above, but for the history query's types.
     * A null description becomes an empty string, and the timestamp is wrapped in a Joda DateTime.
     */
    fun ViewIssuesHistoryRequestQuery.CreationInfo.toModel() =
        HistoryCreationInfo(
            creator = creator?.toModel(),
            timestamp = DateTime(timestamp),
            i18nDescription = i18nDescription ?: ""
        )

    // History response
    fun ViewIssuesHistoryRequestQuery.History.toAppModel(issueId: Long?) =
        nodes.map { it.toHistoryModel(issueId) }

    /**
     * issueId is passed through as given, so it may be null. from and to are null when the
     * response has no value fragment or when its type matches none of the handled ones. A missing
     * description becomes an empty string.
     */
    fun ViewIssuesHistoryRequestQuery.Node.toHistoryModel(issueId: Long?) =
        HistoryItem(
            id = id,
            issueId = issueId,
            actor = actor?.historyUserFragment?.toModel(),
            from = from?.historyValueFragment?.toHistoryValue(),
            to = to?.historyValueFragment?.toHistoryValue(),
            timestamp = DateTime(timestamp),
            i18nDescription = i18nDescription ?: ""
        )
}
