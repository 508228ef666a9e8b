/*
 * Contract for updating an existing version by its numeric id. It delivers the updated Version
 * asynchronously.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.UpdateVersionRequest
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.Version
import rx.Single

interface UpdateVersion {
    fun execute(versionId: Long, updateVersionRequest: UpdateVersionRequest): Single<Version>
}
