/*
 * Drives the error display for an issue extension. fetchMarketplaceUrl looks up the addon's
 * marketplace URLs in viewModelScope and publishes a showing state, with or without the support
 * URL. appNotSupportedDialogDismissed resets the state to NotShowing. The UI observes state, which
 * starts as NotShowing.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.FetchIssueExtensionMarketplaceUrlUseCase
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionErrorState.NotShowing
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionErrorState.ShowingWithUrl
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionErrorState.ShowingWithoutUrl
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import javax.inject.Inject
import kotlinx.coroutines.launch

class IssueExtensionFieldViewModel @Inject constructor(
    private val fetchIssueExtensionMarketplaceUrl: FetchIssueExtensionMarketplaceUrlUseCase
) : ViewModel() {

    /**
     * Starts hidden, so observers see NotShowing before any fetch completes.
     */
    private val _state = MutableLiveData<IssueExtensionErrorState>(IssueExtensionErrorState.NotShowing)
    val state: LiveData<IssueExtensionErrorState>
        get() = _state

    /**
     * Each call launches an independent fetch, and overlapping calls post their states in
     * completion order.
     */
    fun fetchMarketplaceUrl(addonKey: String, extensionName: String) {
        viewModelScope.launch {
            // Fatal throwables are rethrown; everything else becomes a failure result
            try {
                Result.success(fetchIssueExtensionMarketplaceUrl.execute(addonKey))
            } catch (e: Throwable) {
                Result.failure(e.nonFatalOrThrow())
            }
                .onSuccess { extensionMarketplaceUris ->
                    _state.postValue(ShowingWithUrl(extensionMarketplaceUris.supportUrl, extensionName))
                }.onFailure {
                    // Any non-fatal failure still shows the error, only without the support link.
                    _state.postValue(ShowingWithoutUrl(extensionName))
                }
        }
    }

    fun appNotSupportedDialogDismissed() {
        // Assigned directly rather than posted, so this must be called on the main thread.
        _state.value = NotShowing
    }
}
