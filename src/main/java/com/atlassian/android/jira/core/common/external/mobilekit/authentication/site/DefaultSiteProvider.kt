/*
 * Binds one fixed Account to a GlobalSiteProvider, so callers can ask for that account's Site
 * without passing the account each time.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication.site

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.Site
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider

class DefaultSiteProvider(
    private val account: Account,
    private val globalSiteProvider: GlobalSiteProvider
) : SiteProvider {
    override fun getSite(): Site = globalSiteProvider.getSite(account)
}
