/*
 * Reports how long an issue screen took to load, labelled by where its data came from. It also
 * builds per-field edit event names and normalises extension module keys for analytics. Timing
 * events go out only when all six data sources are remote or none is. Module keys lose a trailing
 * dash-and-digits suffix unless the module is a web panel.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueContentPanel
import com.atlassian.jira.feature.issue.view.ecosystem.issueextensions.data.IssueContextPanel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensionModuleType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraEventTracker
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.android.jira.core.common.internal.data.asDataSource

internal fun IssueScreenResult.sendPerformanceAnalytics(
    eventTracker: JiraEventTracker,
    startTimeMs: Long,
    endTimeMs: Long
) {
    // Four results are converted with asDataSource, while myself and issueExtensions are used as
    // they are; all six expose resultType and timestamp.
    val dataSources = listOf(
        issueResult.commentResult.asDataSource(),
        issueResult.issue.asDataSource(),
        issueResult.permissions.asDataSource(),
        projectResult.asDataSource(),
        issueResult.myself,
        issueResult.issueExtensions
    )

    // When sources are mixed, some remote and some not, neither branch below runs and no event is
    // sent.
    val remoteOnly = dataSources.all { it.resultType == ResultType.REMOTE }
    val containsRemote = dataSources.any { it.resultType == ResultType.REMOTE }
    // The list always has six entries, so maxOf has a value. For example, with start 1000, latest
    // timestamp 1500 and end 1800, parsing is reported as 500 ms and display as 800 ms.
    val endParseTime = dataSources.maxOf { it.timestamp }

    if (remoteOnly) {
        eventTracker.trackEvent(
            "issue.fetch.parsingfromnetwork", mapOf(
                "duration_ms" to (endParseTime - startTimeMs)
            )
        )

        eventTracker.trackEvent(
            "issue.fetch.displayfromnetwork", mapOf(
                "duration_ms" to (endTimeMs - startTimeMs)
            )
        )
    } else if (!containsRemote) {
        // Only the total display time is reported for cached loads, because there is no network
        // parse step to measure.
        eventTracker.trackEvent(
            "issue.fetch.displayfromcache", mapOf(
                "duration_ms" to (endTimeMs - startTimeMs)
            )
        )
    }
}

internal fun fieldEditAnalytic(eventType: String, fieldId: String, issue: Issue): String {
    // Only custom field ids are mapped to their type's analyticsName, and the raw id is kept if
    // the field or its type is absent. For example, summary stays summary.
    val fieldName = if (fieldId.startsWith(CUSTOM_FIELD)) {
        val issueField = issue.getIssueField(fieldId)
        issueField?.fieldType?.analyticsName ?: fieldId
    } else {
        fieldId
    }

    return fieldEditAnalytic(eventType, fieldName)
}

/**
 * Only the first "fieldname" is replaced. So issue.fieldname.edit with assignee becomes
 * issue.assignee.edit, and an event name without the token comes back unchanged.
 */
internal fun fieldEditAnalytic(eventType: String, fieldId: String): String =
    eventType.replaceFirst("fieldname", fieldId)

internal val IssueContextPanel.normalisedModuleKey: String
    get() {
        val type = this.type
        val moduleKey = this.panel.moduleKey

        return normaliseModuleKey(type, moduleKey)
    }

internal val IssueContentPanel.normalisedModuleKey: String
    get() {
        val type = this.type
        val moduleKey = this.iframe.moduleKey

        return normaliseModuleKey(type, moduleKey)
    }

/**
 * For a non-web-panel key my-panel-12, the result is my-panel, and abc-1-2 becomes abc-1 because
 * only the last run is stripped. Web panel keys are always returned as given.
 */
private fun normaliseModuleKey(type: IssueExtensionModuleType, moduleKey: String): String {
    return when {
        type != IssueExtensionModuleType.WEB_PANEL &&
            moduleKey.contains(endsWithDashAndNumbersRegex) -> moduleKey.replace(endsWithDashAndNumbersRegex, "")
        else -> moduleKey
    }
}

private const val CUSTOM_FIELD = "customfield"

/**
 * The pattern is anchored with $, so digits in the middle of a key are never removed.
 */
private val endsWithDashAndNumbersRegex = "-\\d+$".toRegex()
