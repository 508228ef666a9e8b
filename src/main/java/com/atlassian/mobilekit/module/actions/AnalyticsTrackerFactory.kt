/*
 * Builds a decisions analytics tracker for one action only when an analytics context provider was
 * supplied at construction. The container ARI, object ARI and local id are copied from the given
 * ActionParam into an AnalyticsConfig.
 */
package com.atlassian.mobilekit.module.actions

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.service.ActionParam

internal class AnalyticsTrackerFactory(
    private val analyticsContextProvider: AnalyticsContextProvider?
) {
    fun createAnalyticsTracker(
        userContext: UserContext,
        actionParam: ActionParam,
        listContext: ActionDecisionListContext?
    ): ActionsDecisionsAnalyticsTracker? {
        return if (analyticsContextProvider != null) {
            // A null list context is replaced by a fixed default ActionDecisionListContext, so the
            // config always carries a non-null list context.
            ActionsDecisionsAnalyticsTracker(
                AnalyticsConfig(
                    containerAri = actionParam.containerAri,
                    objectAri = actionParam.objectAri,
                    localId = actionParam.localId,
                    listContext = listContext ?: ActionDecisionListContext("", 0, 1),
                    userContext = userContext,
                    analyticsContextProvider = analyticsContextProvider
                )
            )
        } else {
            // With no provider there is no tracker; DecisionMarkerSpan then skips its insert and
            // delete tracking through its safe calls.
            null
        }
    }
}
