/*
 * Contract for a view model that publishes the unauthorized instances of an issue as observable
 * state and reloads them on request.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.UnauthorizedInstance

interface DevInfoAuthViewModelInterface {
    val unauthorizedInstances: LiveData<DevInfoState<List<UnauthorizedInstance>>>
    fun refreshAuthState(issueId: Long)
}
