/*
 * Dagger module that binds each site switcher interface to its implementation. The delegate flow
 * is created once per SiteSwitcherScope as a MutableStateFlow and also bound as a read-only
 * StateFlow, so writers and readers inside one scope share a single instance. Anything that
 * injects SiteSwitcherPresenter receives the decorator built in the companion object, which wraps
 * SiteSwitcherPresenterImpl with the set of OnSiteSelectedDecorator bindings.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Module
internal interface SiteSwitcherModule {

    @Binds
    fun bindsSiteSwitcherAnalytics(impl: SiteSwitcherAnalyticsImpl): SiteSwitcherAnalytics

    @Binds
    fun bingsGetSignedInAccounts(impl: GetSignedInAccountsImpl): GetSignedInAccounts

    @Binds
    fun bindsGetExcludedWorkspaces(impl: GetExcludedSitesImpl): GetExcludedSites

    @Binds
    fun bindsGetSiteBadeCounts(impl: GetSiteBadgeCountsImpl): GetSiteBadgeCounts

    @Binds
    fun bindGetSiteSelection(impl: GetSiteSelectionImpl): GetSiteSelection

    @Binds
    fun provideSubscribeToSites(impl: SubscribeToSitesImpl): SubscribeToSites

    @Binds
    fun provideRefreshSites(impl: RefreshSitesImpl): RefreshSites

    /**
     * Binds the read-only type to the scoped mutable instance rather than creating a new flow.
     */
    @Binds
    fun bindsSiteSwitcherDelegate(impl: MutableStateFlow<SiteSwitcherDelegate?>): StateFlow<SiteSwitcherDelegate?>

    @Binds
    fun bindGetRecentlySelectedSites(impl: GetRecentlySelectedSitesImpl): GetRecentlySelectedSites

    @Binds
    fun bindAddRecentSelectedSite(impl: AddRecentSelectedSiteImpl): AddRecentSelectedSite

    @Binds
    fun bindSiteSwitcherPresenterContext(impl: SiteSwitcherPresenterContextImpl): SiteSwitcherPresenterContext

    /**
     * Consumers of SiteSwitcherPresenter get the decorated presenter, never the plain impl
     * directly.
     */
    @Binds
    fun bindSetSiteSwitcherPresenterFactory(decoratedImpl: SiteSwitcherPresenterDecorator): SiteSwitcherPresenter

    @Module
    companion object {

        @Provides
        @SiteSwitcherScope
        fun providesSiteSwitcherDelegate(): MutableStateFlow<SiteSwitcherDelegate?> = MutableStateFlow(null)

        @Provides
        fun providesSiteSwitcherDecorator(
            presenter: SiteSwitcherPresenterImpl,
            decorators: Set<@JvmSuppressWildcards OnSiteSelectedDecorator>,
        ): SiteSwitcherPresenterDecorator =
            SiteSwitcherPresenterDecorator(
                presenter,
                decorators,
            )
    }
}
