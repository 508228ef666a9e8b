/*
 * Supplies the use cases for creating a version, checking create permission and updating a
 * version.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

interface CreateVersionUseCaseFactory {
    fun createVersion(): CreateVersion
    fun hasCreateVersionPermission(): HasCreateVersionPermission
    fun updateVersion(): UpdateVersion
}
