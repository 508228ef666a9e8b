/*
 * States of completing a sprint: loading, failed with a message, or finished.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

sealed class CompleteSprintStatus {
    object Loading : CompleteSprintStatus()
    data class Error(val message: String) : CompleteSprintStatus()

    object Finished : CompleteSprintStatus()
}
