package com.atlassian.android.jira.core.features.reports.di

import com.atlassian.android.jira.core.features.reports.charts.presentation.ReportsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contributes the ReportsFragment's injector, with the charts screen's bindings of
 * ReportsFragmentModule, whose providers take the fragment as input.
 */
@Module
abstract class ReportsModule {

    @get:ContributesAndroidInjector(modules = [ReportsFragmentModule::class])
    abstract val reportsFragment: ReportsFragment

}
