/*
 * Declares one lookup from an account to its SiteProvider; implementations decide how that
 * provider is found.
 */
package com.atlassian.jira.feature.profile

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider

/**
 * The [SiteProvider] of the given account.
 */
interface SiteProviderRetriever {
    fun siteProviderRetriever(account: Account): SiteProvider
}
