/*
 * Holds the error messages parsed from an add or remove call's error body.
 */
package com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote

internal data class EditWatchersResponse(
    var errorMessages: List<String>
)
