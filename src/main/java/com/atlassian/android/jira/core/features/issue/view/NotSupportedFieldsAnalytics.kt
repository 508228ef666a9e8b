package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.features.issue.view.transition.notSupportedFields

/**
 * Reports the fields of a transition's screen that the app cannot show, if there are any.
 */
fun sendNotSupportedFieldsAnalytics(newRelicLogger: NewRelicLogger, transition: Transition) {
    val notSupportedFields = transition.notSupportedFields()
    if (notSupportedFields.isNotEmpty()) {
        newRelicLogger.logEvent(
            "transitionNotSupportedFields",
            mapOf(
                "transitionId" to transition.id,
                "fields" to notSupportedFields.joinToString(",") { it.key }
            )
        )
    }
}
