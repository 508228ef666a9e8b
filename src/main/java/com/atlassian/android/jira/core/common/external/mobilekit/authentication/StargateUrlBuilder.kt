package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.stargateRestUrl
import okhttp3.HttpUrl
import javax.inject.Inject

/**
 * The base URL of an account is its site's REST URL behind the OAuth gateway.
 */
class StargateUrlBuilder @Inject constructor(
    private val globalSiteProvider: GlobalSiteProvider
) : BaseUrlBuilder {

    override fun buildBaseUrl(account: Account): HttpUrl = globalSiteProvider.stargateRestUrl(account)
}
