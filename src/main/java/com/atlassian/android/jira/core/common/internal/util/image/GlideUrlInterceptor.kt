/*
 * Rewrites each Glide request URL through UrlStargateConverter, using the oauthStargateUrl of the
 * current account's site. Only hosts ending in .atlassian.net are moved onto that base, and they
 * keep their path and query. If the account or site cannot be resolved, the error is logged and
 * the original request proceeds.
 */
package com.atlassian.android.jira.core.common.internal.util.image

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class GlideUrlInterceptor constructor(
    private val accountRepository: AccountRepository,
    private val siteProvider: GlobalSiteProvider,
    private val errorEventLogger: ErrorEventLogger
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        try {

            val account by lazy { runBlocking(Dispatchers.Unconfined) { accountRepository.getCurrentAccount() } }

            val currentSite = siteProvider.getSite(account)

            request = request
                .newBuilder()
                .url(UrlStargateConverter(currentSite.oauthStargateUrl).convertToStargateUrl(request.url))
                .build()
        } catch (e: AccountRepository.AccountNotAvailable) {
            errorEventLogger.logError(e, "No current logged in, not adding cookies to Glide")
        } catch (e: Throwable) {
            errorEventLogger.logError(e, "Unable to get current account")
        }

        return chain.proceed(request)
    }
}
