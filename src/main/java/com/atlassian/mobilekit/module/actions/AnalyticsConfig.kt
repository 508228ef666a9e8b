/*
 * Holds the resource identifiers, local id, list and user context, and context provider that an
 * analytics tracker needs for one action or decision.
 */
package com.atlassian.mobilekit.module.actions

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

data class AnalyticsConfig(
    val containerAri: String,
    val objectAri: String,
    val localId: String,
    val listContext: ActionDecisionListContext,
    val userContext: UserContext,
    val analyticsContextProvider: AnalyticsContextProvider
)
