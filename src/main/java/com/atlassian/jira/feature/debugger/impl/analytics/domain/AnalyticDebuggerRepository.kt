package com.atlassian.jira.feature.debugger.impl.analytics.domain

/**
 * The analytics events recorded for the debugger.
 */
interface AnalyticDebuggerRepository
