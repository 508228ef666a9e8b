/*
 * Holds a shared snackbar display duration, 3500, in milliseconds.
 */
package com.atlassian.android.jira.core.common.internal.util.android

object SnackbarDuration {
    const val ISSUE_CREATED_MS = 3500
}
