/*
 * A named flag or gate key, with its description and kind.
 */
package com.atlassian.jira.infrastructure.experimentsclient

data class ExperimentKey(
    val key: String,
    val description: String,
    val type: ExperimentKeyType = ExperimentKeyType.FLAG
)
