/*
 * Answers whether the flag or gate that a key names is enabled.
 */
package com.atlassian.jira.infrastructure.experimentsclient

interface ExperimentsClient {
    fun isFeatureFlagEnabled(key: ExperimentKey): Boolean
}
