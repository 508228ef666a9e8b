package com.atlassian.jira.infrastructure.experimentsclient

/**
 * How a key is evaluated: as a feature flag or as a feature gate.
 */
enum class ExperimentKeyType {
    FLAG,
    GATE
}
