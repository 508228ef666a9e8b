/*
 * Outer JSON envelope whose single summary field holds the development data that the transformer
 * unwraps.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.remote

data class RestDevelopmentSummaryWrapper(
    val summary: RestDevelopmentSummary
)
