/*
 * Model-level contract for creating and updating a version, each emitting the resulting Version
 * through an RxJava Single.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data

import rx.Single

interface VersionStore {
    fun createVersion(createVersionRequest: CreateVersionRequest): Single<Version>

    fun updateVersion(
        versionId: Long,
        updateVersionRequest: UpdateVersionRequest
    ): Single<Version>
}
