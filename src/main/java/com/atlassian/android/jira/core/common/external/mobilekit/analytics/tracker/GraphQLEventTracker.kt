/*
 * Bridges the infrastructure analytics interface to the app's tracker. trackOperationalEvent
 * rebuilds the screen from its name and maps the action through toAppAction. For the failure
 * actions, toAppAction uses appError to turn the carried error into the app's error type.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import java.io.Serializable
import com.atlassian.jira.infrastructure.analytics.AnalyticAction as GraphQLAction
import com.atlassian.jira.infrastructure.analytics.AnalyticErrorType as GraphQLErrorType
import com.atlassian.jira.infrastructure.analytics.AnalyticsScreenTypes as GraphQLScreenTypes
import com.atlassian.jira.infrastructure.analytics.JiraUserEventTracker as GraphQLUserEventTracker

/**
 * Sends the GraphQL client's operational events through the signed-in user's tracker, as the
 * app's own GraphQL actions on the same screen; a failure's error is classified from its cause.
 */
class GraphQLEventTracker(
    private val tracker: JiraUserEventTracker
) : GraphQLUserEventTracker {

    override fun trackOperationalEvent(
        screen: GraphQLScreenTypes,
        action: GraphQLAction,
        attributes: Map<String, Serializable>
    ) {
        // The screen crosses over only by its screenName, so two infrastructure screens with the
        // same name become the same app screen. The attributes are passed on unchanged.
        tracker.trackOperationalEvent(
            AnalyticsScreenTypes(screen.screenName),
            action.toAppAction(),
            attributes = attributes
        )
    }

    /**
     * As a when expression with no else branch, it must cover every infrastructure action. A new
     * action therefore fails to compile here until it is mapped.
     */
    private fun GraphQLAction.toAppAction(): AnalyticAction = when (this) {
        GraphQLAction.RequestComplete -> AnalyticAction.RequestComplete
        GraphQLAction.ResponseContainsError -> AnalyticAction.ResponseContainsError
        is GraphQLAction.RequestFailed -> AnalyticAction.RequestFailed(error.appError())
        is GraphQLAction.ResponseDecodingFailed -> AnalyticAction.ResponseDecodingFailed(error.appError())
    }

    /**
     * Precondition: the error must be GraphQLErrorType.Error, because the cast throws
     * ClassCastException for any other subtype. Its cause is then classified by
     * analyticErrorType().
     */
    private fun GraphQLErrorType.appError() = (this as GraphQLErrorType.Error).cause.analyticErrorType()
}
