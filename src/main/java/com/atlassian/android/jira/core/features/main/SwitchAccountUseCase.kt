package com.atlassian.android.jira.core.features.main

import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.jira.infrastructure.account.allWorkspacesExcludingCompass
import com.atlassian.kotlinx.coroutines.rx1.awaitFirst
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SwitchAccountUseCase @Inject constructor(
    private val authApi: AuthApi,
    private val accountRepository: AccountRepository,
    private val accountDelegate: AuthenticationDelegate
) {

    /**
     * Takes the [AuthSiteSelection] made in the account switcher, looks up the selected account among the
     * accounts signed in through [AuthApi] and finds its workspace matching the first selected workspace url.
     *
     * The account and workspace found are registered and an account switch is requested.
     */
    suspend fun switchAccount(authSiteSelection: AuthSiteSelection): Unit = withContext(Dispatchers.IO) {
        val accounts = authApi.getSignedInAuthAccounts().awaitFirst()
        val accountSelected = accounts[authSiteSelection.selectedAccountId]
        val workspaceSelected: AuthWorkspace? = accountSelected
            ?.allWorkspacesExcludingCompass
            ?.firstOrNull {
                // Only the first selected workspace URL is matched. A selection with no
                // non-Compass workspace throws here, but only if the account has a workspace to
                // compare.
                it.workspaceUrl == authSiteSelection.allWorkspacesExcludingCompass.first().workspaceUrl
            }
        // Throws IllegalStateException before anything is registered, so a missing account or
        // workspace never triggers a switch.
        check(accountSelected != null && workspaceSelected != null) {
            "Failed to find account selected from account switcher"
        }
        // Registration must come first, because the switch is requested with the account it
        // returns.
        val registeredAccount = accountRepository.registerAccount(accountSelected, workspaceSelected)
        accountDelegate.requestAccountSwitch(registeredAccount)
    }
}
