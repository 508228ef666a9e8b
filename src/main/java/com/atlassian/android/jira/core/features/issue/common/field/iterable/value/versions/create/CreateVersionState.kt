/*
 * States of a version create or edit screen: loading, fetch failure, missing permission, the
 * editable form data held in VersionMeta, and the final Created or Updated states that carry the
 * resulting Version.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.Version

sealed class CreateVersionState {
    object Loading : CreateVersionState()
    object FetchFailed : CreateVersionState()
    object NoPermissionState : CreateVersionState()

    data class VersionMeta(
        val name: String = "",
        val description: String? = null,
        val startDate: DatePickerState = DatePickerState(),
        val releaseDate: DatePickerState = DatePickerState(),
        val creating: Boolean = false,
        val error: CreateVersionError = CreateVersionError.None
    ) : CreateVersionState() {
        /**
         * Computed when the instance is built, so each copy recomputes it; a name of "  " or
         * creating = true gives false.
         */
        val canSubmit: Boolean = name.isNotBlank() && !creating
    }

    data class Created(val versions: Version) : CreateVersionState()
    data class Updated(val versions: Version) : CreateVersionState()
}
