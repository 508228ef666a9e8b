package com.atlassian.mobilekit.module.core.analytics.interfaces

/**
 * Gives a component's events their analytics context; a component that tracks nothing keeps the
 * default, which gives none.
 */
interface AnalyticsContextProviderFactory {
    fun analyticsContextProvider(): AnalyticsContextProvider? = null
}
