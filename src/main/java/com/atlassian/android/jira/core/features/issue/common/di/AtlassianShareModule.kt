/*
 * Dagger bindings for sharing: a ShareUserProvider backed by the REST user client, and a
 * ShareConfigFactory built from the HTTP client, the account's site and cloud id, that provider
 * and the global analytics tracker.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestUserClient
import com.atlassian.android.jira.core.features.issue.share.JiraShareUserProvider
import com.atlassian.android.jira.core.features.issue.share.ShareConfigFactory
import com.atlassian.mobilekit.elements.share.provider.ShareUserProvider
import com.atlassian.android.jira.core.base.di.qualifier.GlobalAnalyticsServerV3
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

@Module
object AtlassianShareModule {

    @Provides
    fun provideShareUserProvider(restUserClient: RestUserClient): ShareUserProvider =
        JiraShareUserProvider(restUserClient)

    @Provides
    fun provideShareConfigFactory(okHttpClient: OkHttpClient, account: Account, shareUserProvider: ShareUserProvider, @GlobalAnalyticsServerV3 analyticsTracking: AtlassianUserTracking, globalSiteProvider: GlobalSiteProvider): ShareConfigFactory {
        // The factory gets the private API URL of the account's site as a string; with no scope
        // annotation on this method, Dagger resolves the site through GlobalSiteProvider each time
        // the factory is requested.
        return ShareConfigFactory(okHttpClient, globalSiteProvider.getSite(account).apiPrivateUrl.toString(), account.cloudId, shareUserProvider, analyticsTracking)
    }
}
