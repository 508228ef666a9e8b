package com.atlassian.jira.jwm.summarytab.impl.di

import com.atlassian.jira.jwm.summarytab.impl.SummaryTabFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contributes the summary tab's injector to the project view that hosts the tab, whose board it
 * reads.
 */
@Module
abstract class SummaryTabFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeSummaryTabFragment(): SummaryTabFragment
}
