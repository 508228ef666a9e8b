/*
 * Binds the debugger's analytics pieces for injection. The repository interface is bound to its
 * one implementation, and the recording destination is added to the app's set of destinations.
 */
package com.atlassian.jira.feature.debugger.impl.analytics.di

import com.atlassian.jira.feature.debugger.impl.analytics.AnalyticDebugLoggerDestination
import com.atlassian.jira.feature.debugger.impl.analytics.data.AnalyticDebuggerRepositoryImpl
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AnalyticDebuggerRepository
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * The debugger's recording of analytics events: a destination added to the app's trackers.
 */
@Module
object AnalyticDebuggerModule {

    @Provides
    fun provideAnalyticRepository(impl: AnalyticDebuggerRepositoryImpl): AnalyticDebuggerRepository = impl

    @Provides
    @ElementsIntoSet
    fun provideAdditionalAnalyticsDestinations(
        analyticDebugLoggerDestination: AnalyticDebugLoggerDestination
    ): Set<Destination> = setOf(analyticDebugLoggerDestination)
}
