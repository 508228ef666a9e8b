/*
 * Bundles a Velocity with a BoardViewConfig as one immutable value.
 */
package com.atlassian.android.jira.core.features.reports.charts.data

data class VelocityConfig(
    val velocity: Velocity,
    val boardViewConfig: BoardViewConfig
)
