/*
 * Builds the single-entry map that tags an experience with its source.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

internal fun injectSourceAttribute(source: String) = mapOf("source" to source)
