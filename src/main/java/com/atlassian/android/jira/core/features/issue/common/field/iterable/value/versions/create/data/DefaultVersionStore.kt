/*
 * Adapts the remote version store to the domain VersionStore. Each request is converted to its
 * REST form, and each REST response is mapped back to a Version.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data

import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.remote.RemoteVersionStore
import rx.Single

internal class DefaultVersionStore(
    val rest: RemoteVersionStore
) : VersionStore {

    override fun createVersion(createVersionRequest: CreateVersionRequest): Single<Version> {
        // Mapping happens inside the Single, so a remote error passes through untouched and
        // toModel runs only on success.
        return rest.createVersion(createVersionRequest.toRest())
            .map { it.toModel() }
    }

    override fun updateVersion(versionId: Long, updateVersionRequest: UpdateVersionRequest): Single<Version> {
        return rest.updateVersion(versionId, updateVersionRequest.toRest())
            .map { it.toModel() }
    }
}
