/*
 * Resolves the URLs and name of the Jira site for an account. getSite first looks up the auth
 * account and the workspace whose cloud id matches the account. If there is no such workspace with
 * a URL, or the auth account is not signed in, it logs SiteNotFound and builds a fallback Site
 * from the Account's own URIs and a default private API host. Otherwise it derives the REST and
 * base URLs from the workspace URL. It also blocks on the domain config to get the private API
 * host, and falls back again if that config is absent.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication.site

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.Site
import com.atlassian.jira.infrastructure.account.getAllWorkspacesExcludingCompass
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.error.AccountNotFoundError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal const val DEFAULT_API_PRIVATE_URL = "https://api-private.atlassian.net"

internal class DefaultGlobalSiteProvider @Inject constructor(private val authApi: AuthApi) : GlobalSiteProvider {

    override fun getSite(account: Account): Site {
        val authAccount = authApi.getAuthAccount(account.localAuthId)
        // A missing auth account does not count as signed out here, but it still leads to the
        // fallback because no workspace can be found.
        val isSignedOut = authAccount != null && authAccount.authSignInState != AuthSignInState.SIGNED_IN
        val workspace = authAccount?.let {
            val allWorkspaces = authAccount.getAllWorkspacesExcludingCompass()
            allWorkspaces?.firstOrNull { it.cloudId.value == account.cloudId }
        }

        // The workspace avatar is still passed to the fallback when the workspace exists but has
        // no URL or the user is signed out.
        return if (workspace?.workspaceUrl == null || isSignedOut) {
            ErrorEventLogger.logError(
                SiteNotFound(),
                "Site not found for account, account id: ${account.accountId} cloud id: ${account.cloudId}"
            )
            defaultSite(account, workspace?.workspaceAvatarUrl)
        } else {
            // The REST URL is the workspace URL with "/rest/" appended. If that cannot be parsed,
            // requireNotNull throws IllegalArgumentException instead of falling back.
            val restUrl = requireNotNull(
                "${workspace.workspaceUrl}/rest/".toHttpUrlOrNull()
            ) {
                "url for site can not be parsed ${workspace.workspaceUrl}"
            }

            // Replacing the encoded path with "/" keeps only the scheme, host and port, so a REST
            // path of /rest/ becomes a base URL with path /.
            val baseUrl = restUrl.newBuilder().encodedPath("/").build()

            // The domain config is only fetched once the workspace checks pass. A null stargate
            // URL falls back to the account-based site.
            getStargateUrl(account)?.let { stargateUrl ->
                Site(
                    cloudId = workspace.cloudId.value,
                    baseUrl = baseUrl,
                    restUrl = restUrl,
                    siteName = workspace.displayName,
                    apiPrivateUrl = stargateUrl.toHttpUrl(),
                    oauthStargateUrl = "${stargateUrl}ex/jira/${account.cloudId}/".toHttpUrl(),
                    workspaceAvatarUrl = workspace.workspaceAvatarUrl

                )
            } ?: defaultSite(account, workspace.workspaceAvatarUrl)
        }
    }

    private fun defaultSite(account: Account, avatarUrl: String?) = Site(
        cloudId = account.cloudId,
        baseUrl = account.baseUri.toHttpUrl(),
        restUrl = account.restUri.toHttpUrl(),
        siteName = account.instanceName,
        apiPrivateUrl = DEFAULT_API_PRIVATE_URL.toHttpUrl(),
        oauthStargateUrl = "$DEFAULT_API_PRIVATE_URL/ex/jira/${account.cloudId}/".toHttpUrl(),
        workspaceAvatarUrl = avatarUrl
    )

    /**
     * toBlocking().value() blocks the calling thread until the domain config arrives. An
     * AccountNotFoundError becomes null, which leads to the fallback site.
     */
    private fun getDomainConfig(account: Account): AuthDomainConfig? = authApi
        .getDomainConfigForAccount(account.localAuthId)
        .onErrorReturn {
            if (it is AccountNotFoundError) {
                return@onErrorReturn null
            }

            ErrorEventLogger.logError(it, "Site not found for account, account id: ${account.accountId} cloud id: ${account.cloudId}")
            // Any other error is logged and then rethrown, so the lookup fails instead of
            // producing a site.
            throw it
        }
        .toBlocking().value()

    private fun getStargateUrl(account: Account) = getDomainConfig(account)?.apiPrivateURL
        ?.toString()
        ?.appendSlashIfAbsent()

    /**
     * The trailing slash is needed because getSite appends "ex/jira/<cloudId>/" directly to this
     * string.
     */
    private fun String.appendSlashIfAbsent() = if (endsWith('/')) this else "$this/"
}
