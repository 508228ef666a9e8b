/*
 * Either no error, or the Throwable from a failed version creation.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

sealed class CreateVersionError {
    object None : CreateVersionError()
    data class Error(val exception: Throwable) : CreateVersionError()
}
