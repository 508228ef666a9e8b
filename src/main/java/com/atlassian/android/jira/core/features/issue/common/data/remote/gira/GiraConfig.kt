/*
 * Boolean switches for Gira requests; only stage 3 defaults to false.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.gira

data class GiraConfig(
    val giraStage3: Boolean = false,
    val giraStage4: Boolean,
    val giraFieldOrderEnabled: Boolean,
)
