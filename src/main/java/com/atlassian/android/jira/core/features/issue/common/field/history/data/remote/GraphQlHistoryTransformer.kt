package com.atlassian.android.jira.core.features.issue.common.field.history.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryCreationInfo
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryItem
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryUser
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryValue
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import com.atlassian.android.jira.core.gira.fragment.HistoryUserFragment
import com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment
import com.atlassian.android.jira.core.gira.issue.ViewIssueGiraSecondaryContentRequestQuery
import com.atlassian.android.jira.core.gira.issue.ViewIssuesHistoryRequestQuery
import org.joda.time.DateTime

/**
 * These mappers are member extensions, so callers must bring an instance into scope, for example
 * with(transformer).
 */
class GraphQlHistoryTransformer {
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

    /**
     * Each generated query has its own Creator type with the same fields, so each one needs its
     * own mapper.
     */
    fun ViewIssueGiraSecondaryContentRequestQuery.Creator.toModel() =
        HistoryUser(
            accountId = accountId,
            displayName = displayName,
            avatarUrl = avatarUrl
        )

    private fun HistoryValueFragment.AsGenericFieldValue.toHistoryValue(): HistoryValue =
        HistoryValue.GenericValue(
            formattedValue = formattedValue,
            value = value
        )

    private fun HistoryValueFragment.AsAssigneeFieldValue.toHistoryValue(): HistoryValue =
        HistoryValue.AssigneeValue(
            formattedValue = formattedValue,
            value = value,
            avatarUrl = avatarUrl
        )

    private fun HistoryValueFragment.AsPriorityFieldValue.toHistoryValue(): HistoryValue =
        HistoryValue.PriorityValue(
            formattedValue = formattedValue,
            value = value,
            absoluteIconUrl = absoluteIconUrl
        )

    /**
     * A missing category id maps to 0.
     */
    private fun HistoryValueFragment.AsStatusFieldValue.toHistoryValue(): HistoryValue =
        HistoryValue.StatusValue(
            formattedValue = formattedValue,
            value = value,
            categoryId = categoryId?.toInt() ?: 0
        )

    /**
     * A worklog change carries no value, so every worklog maps to the same object.
     */
    private fun HistoryValueFragment.AsWorkLogFieldValue.toHistoryValue(): HistoryValue = HistoryValue.WorklogValue

    /**
     * A null responders list stays null rather than becoming empty.
     */
    private fun HistoryValueFragment.AsRespondersFieldValue.toHistoryValue(): HistoryValue =
        HistoryValue.ResponderValue(
            responders?.map {
                // The responder's ari is stored as its id.
                Responder(
                    ari = it.ari,
                    avatarUrl = it.avatarUrl,
                    name = it.name,
                    type = it.type
                )
            }
        )

    /**
     * Each branch smart-casts this, so the call goes to the more specific private overload and
     * does not recurse. Unrecognised fragment types give null.
     */
    fun HistoryValueFragment.toHistoryValue(): HistoryValue? = when (this) {
        is HistoryValueFragment.AsGenericFieldValue -> toHistoryValue()
        is HistoryValueFragment.AsAssigneeFieldValue -> toHistoryValue()
        is HistoryValueFragment.AsPriorityFieldValue -> toHistoryValue()
        is HistoryValueFragment.AsStatusFieldValue -> toHistoryValue()
        is HistoryValueFragment.AsWorkLogFieldValue -> toHistoryValue()
        is HistoryValueFragment.AsRespondersFieldValue -> toHistoryValue()
        else -> null
    }

    fun ViewIssuesHistoryRequestQuery.Creator.toModel() =
        HistoryUser(
            accountId = accountId,
            displayName = displayName,
            avatarUrl = avatarUrl
        )

    /**
     * A missing description becomes an empty field name instead of null.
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
     * issueId is passed through unchanged and may be null; a missing actor or value fragment
     * leaves that property null.
     */
    fun ViewIssuesHistoryRequestQuery.Node.toHistoryModel(issueId: Long?) =
        HistoryItem(
            id = id,
            issueId = issueId,
            actor = actor?.fragments?.historyUserFragment?.toModel(),
            from = from?.fragments?.historyValueFragment?.toHistoryValue(),
            to = to?.fragments?.historyValueFragment?.toHistoryValue(),
            timestamp = DateTime(timestamp),
            i18nDescription = i18nDescription ?: ""
        )
}
