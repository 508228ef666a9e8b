/*
 * Wires the invite feature into Dagger. One InviteApi per authenticated scope is pointed at the
 * current site and feeds the CanInvite wrapper, and InviteFragment gets member injection.
 */
package com.atlassian.android.jira.core.features.invite

import android.content.Context
import com.atlassian.android.jira.core.base.di.authenticated.AuthenticatedScope
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.android.jira.core.base.di.qualifier.GlobalAnalyticsServerV3
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.invite.api.DefaultInviteApi
import com.atlassian.mobilekit.module.invite.api.InviteApi
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import okhttp3.OkHttpClient

@Module
abstract class InviteModule {
    @Module
    companion object {
        /**
         * The base URL and cloud ID are read from the site once, when the scope first needs the
         * API, so the instance stays tied to that site for the scope's life.
         */
        @Provides
        @AuthenticatedScope
        fun inviteApi(
            context: Context,
            okHttpClient: OkHttpClient,
            @GlobalAnalyticsServerV3 tracker: AtlassianUserTracking,
            siteProvider: SiteProvider
        ): InviteApi =
            DefaultInviteApi(
                CloudConfig(okHttpClient, BaseUrl(siteProvider.site.apiPrivateUrl.toString()), siteProvider.site.cloudId),
                tracker,
                context
            )

        /**
         * Both providers share the scope, so CanInvite wraps the same InviteApi instance that
         * other scoped users get.
         */
        @Provides
        @AuthenticatedScope
        fun canInvite(inviteApi: InviteApi): CanInvite = CanInvite(inviteApi.canInvite)
    }

    /**
     * Dagger generates a subcomponent that injects InviteFragment's members.
     */
    @ContributesAndroidInjector
    abstract fun getInviteFragment(): InviteFragment
}
