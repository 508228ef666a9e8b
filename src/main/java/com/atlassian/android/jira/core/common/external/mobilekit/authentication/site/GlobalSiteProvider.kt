/*
 * Declares the lookup from an Account to its Site, plus shortcut extensions that each read one URL
 * from the resolved site.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication.site

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.Site

/**
 * Retrieve the [Site] for this [Account]
 */
fun interface GlobalSiteProvider {
    fun getSite(account: Account): Site
}

/**
 * Each shortcut calls getSite again. With DefaultGlobalSiteProvider, every call repeats the auth
 * lookup and the blocking domain-config request.
 */
fun GlobalSiteProvider.privateUrl(account: Account) = getSite(account).apiPrivateUrl
fun GlobalSiteProvider.stargateRestUrl(account: Account) = getSite(account).oauthStargateRestUrl
fun GlobalSiteProvider.restUrl(account: Account) = getSite(account).restUrl
