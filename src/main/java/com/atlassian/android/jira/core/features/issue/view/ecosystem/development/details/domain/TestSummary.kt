/*
 * Counts passed tests out of the total; no check keeps passed within total.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain

data class TestSummary(
    val numberPassed: Int,
    val totalNumber: Int
)
