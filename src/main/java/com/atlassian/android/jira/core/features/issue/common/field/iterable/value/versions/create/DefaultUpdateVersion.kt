/*
 * Implements the version update use case by passing the version id and request straight to the
 * version store. The returned Single carries the store's mapped Version or its error unchanged.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.UpdateVersionRequest
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.Version
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.VersionStore
import rx.Single

internal class DefaultUpdateVersion(
    private val versionStore: VersionStore
) : UpdateVersion {

    /**
     * Adds no validation or caching. Any rule about the id or the request lives in the store.
     */
    override fun execute(versionId: Long, updateVersionRequest: UpdateVersionRequest): Single<Version> {
        return versionStore.updateVersion(versionId, updateVersionRequest)
    }
}
