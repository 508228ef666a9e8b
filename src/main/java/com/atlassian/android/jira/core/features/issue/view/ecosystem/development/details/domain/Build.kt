/*
 * Records one build: its id, name, number, last update time and state, plus a nullable link and an
 * optional test summary.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain

import org.joda.time.DateTime

data class Build(
    val id: String,
    val name: String,
    val url: String?,
    val buildNumber: Int,
    val lastUpdated: DateTime,
    val state: BuildState,
    val testSummary: TestSummary?
)
