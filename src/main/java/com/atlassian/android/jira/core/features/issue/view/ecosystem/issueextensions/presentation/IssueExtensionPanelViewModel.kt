/*
 * Loads one issue extension panel for the injected account and publishes the result as a state
 * flow that starts at Loading. loadIssueExtensionPanel finds the matching auth account, builds the
 * panel URL and auth headers, and fetches the iframe HTML. Success becomes Content; any non-fatal
 * failure is logged and becomes Error.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.FetchIFrame
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.kotlinx.coroutines.rx1.asFlow
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi

import java.net.URLEncoder

import javax.inject.Inject
import kotlin.properties.Delegates

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class IssueExtensionPanelViewModel @Inject constructor(
    private val siteProvider: SiteProvider,
    private val fetchIFrame: FetchIFrame,
    private val authApi: AuthApi,
    private val account: Account
) : ViewModel() {

    private val _state = MutableStateFlow<IssueExtensionPanelViewState>(IssueExtensionPanelViewState.Loading)
    /**
     * Delegates.notNull throws if these are read before they are set. Only the success handler
     * reads them, and it runs only after the try block has assigned both.
     */
    private var url: String by Delegates.notNull()
    private var authHeaders: Map<String, String> by Delegates.notNull()

    val state: StateFlow<IssueExtensionPanelViewState> = _state.asStateFlow()

    fun loadIssueExtensionPanel(model: IssueExtensionPanelModel) {
        val issueExtensionPanel = model.issueExtensionPanel
        viewModelScope.launch {
            // Fatal throwables are rethrown, everything else becomes a failed result
            try {
                // Takes only the first emission of the signed-in accounts stream, so later changes
                // to the accounts do not trigger a reload.
                val authAccounts = authApi.getSignedInAuthAccounts().asFlow().first()
                val authAccount =
                    authAccounts[account.localAuthId] ?: run {
                        throw IllegalArgumentException("AuthAccount not found")
                    }
                val oauthStargateUrl = siteProvider.site.oauthStargateUrl
                // The panel options are URL-encoded as UTF-8 so the whole string travels as one
                // iframeOptions query value.
                val options = "includeWebResources=true&mobile=true&iframeOptions=" + URLEncoder.encode(issueExtensionPanel.options, "UTF-8")
                val addonKey = issueExtensionPanel.addonKey
                val moduleKey = issueExtensionPanel.moduleKey
                // No separator is added after the stargate URL, so this only forms a valid path if
                // that URL ends with a slash.
                url = "${oauthStargateUrl}plugins/servlet/ac/$addonKey/$moduleKey?$options"
                // A missing token gives empty headers instead of a failure.
                authHeaders = authAccount.getAuthToken()?.authenticationHeaders.orEmpty()
                // Gets the same base URL, keys and options as the stored url, so the fetched HTML
                // matches the URL handed to the view.
                Result.success(fetchIFrame.execute(oauthStargateUrl.toString(), addonKey, moduleKey, options))
            } catch (e: Throwable) {
                Result.failure(e.nonFatalOrThrow())
            }.onSuccess {
                // The site is read from the provider again here, not reused from the value taken
                // inside the try block.
                _state.value = IssueExtensionPanelViewState.Content(
                    site = siteProvider.site,
                    account = account,
                    authRequestHeaders = authHeaders,
                    url = url,
                    html = it,
                    model = model
                )
            }.onFailure {
                Sawyer.safe.e("GlancePanelViewModel", "Error fetching the glance HTTP endpoint", it)
                _state.value = IssueExtensionPanelViewState.Error
            }
        }
    }
}
