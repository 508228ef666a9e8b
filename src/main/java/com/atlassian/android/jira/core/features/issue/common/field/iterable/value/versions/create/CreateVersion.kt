/*
 * Single-method contract that turns a version creation request into an RxJava Single which emits
 * the created Version or signals an error.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.CreateVersionRequest
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.Version
import rx.Single

interface CreateVersion {
    fun execute(createVersionRequest: CreateVersionRequest): Single<Version>
}
