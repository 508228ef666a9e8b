/*
 * Puts the debugger's click tracker into the signed-in graph, so anyone asking for
 * DebuggerAuthenticatedAnalyticsTracker receives DebuggerAuthenticatedAnalyticsTrackerImpl.
 */
package com.atlassian.jira.feature.debugger.impl.di

import com.atlassian.jira.feature.debugger.DebuggerAuthenticatedAnalyticsTracker
import com.atlassian.jira.feature.debugger.impl.debuggeranalytics.DebuggerAuthenticatedAnalyticsTrackerImpl
import dagger.Binds
import dagger.Module

/**
 * The debugger in a signed-in account's graph.
 */
@Module
abstract class DebuggerAuthenticatedModule {

    /**
     * Needs no body, because the implementation's injectable constructor supplies the instance.
     */
    @Binds
    abstract fun bindDebuggerAuthenticatedAnalyticsTracker(
        impl: DebuggerAuthenticatedAnalyticsTrackerImpl
    ): DebuggerAuthenticatedAnalyticsTracker
}
