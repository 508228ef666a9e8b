/*
 * Implements CreateVersion by handing the request straight to VersionStore and returning its
 * Single unchanged, so any error the store emits reaches the caller as it is.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.CreateVersionRequest
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.Version
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.VersionStore

import rx.Single

class DefaultCreateVersion(private val versionStore: VersionStore) : CreateVersion {

  override fun execute(createVersionRequest: CreateVersionRequest): Single<Version> =
      versionStore.createVersion(createVersionRequest)
}
