package com.atlassian.android.jira.core.features.deeplink

/**
 * Private to this file, so other deeplink files cannot reference these.
 */
private const val ROADMAP: String = "roadmap"
private const val REPORTS: String = "reports"
