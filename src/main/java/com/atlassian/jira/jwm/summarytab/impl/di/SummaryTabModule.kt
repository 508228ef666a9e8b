/*
 * Maps the summary tab's two public interfaces to this package's implementations, so code that
 * asks for either interface receives these classes.
 */
package com.atlassian.jira.jwm.summarytab.impl.di

import com.atlassian.jira.jwm.summarytab.SummaryTabUIProvider
import com.atlassian.jira.jwm.summarytab.SummaryTabUIRequester
import com.atlassian.jira.jwm.summarytab.impl.SummaryTabUIProviderImpl
import com.atlassian.jira.jwm.summarytab.impl.SummaryTabUIRequesterImpl
import dagger.Binds
import dagger.Module

/**
 * The summary tab of business projects in a signed-in account's graph.
 */
@Module
abstract class SummaryTabModule {

    /**
     * The implementation is account scoped, so every injection of the interface within that scope
     * shares one instance and its navigation flow.
     */
    @Binds
    abstract fun bindSummaryTabUIRequester(impl: SummaryTabUIRequesterImpl): SummaryTabUIRequester

    @Binds
    abstract fun bindSummaryTabUIProvider(impl: SummaryTabUIProviderImpl): SummaryTabUIProvider
}
