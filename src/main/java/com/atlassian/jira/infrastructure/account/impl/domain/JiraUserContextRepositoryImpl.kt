/*
 * Holds the current user context in a state flow that starts at None. updateContext replaces the
 * value, and readers watch it through the read-only currentContext view.
 */
package com.atlassian.jira.infrastructure.account.impl.domain

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.jira.infrastructure.account.domain.JiraUserContextRepository
import com.atlassian.mobilekit.module.user.None
import com.atlassian.mobilekit.module.user.UserContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class JiraUserContextRepositoryImpl @Inject constructor(
    private val analytics: JiraV3EventTracker
) : JiraUserContextRepository {

    /**
     * Starting at None means collectors get a value before any update. A StateFlow drops an update
     * equal to its current value.
     */
    private val context = MutableStateFlow<UserContext>(None)

    override val currentContext: StateFlow<UserContext> = context.asStateFlow()

    override fun updateContext(context: UserContext) {
        this.context.value = context
    }
}
