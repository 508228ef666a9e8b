/*
 * Builds the version use cases on demand, with each call returning a new instance. The create and
 * update use cases share the injected VersionStore, and the permission check wraps
 * GetProjectPermissions.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GetProjectPermissions
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.VersionStore
import javax.inject.Inject

class DefaultCreateVersionUseCaseFactory @Inject constructor(
  private val versionStore: VersionStore,
  private val getProjectPermissions: GetProjectPermissions
) : CreateVersionUseCaseFactory {

  override fun createVersion(): CreateVersion =
      DefaultCreateVersion(versionStore)

  override fun hasCreateVersionPermission(): HasCreateVersionPermission =
      DefaultHasCreateVersionPermission(getProjectPermissions)

  override fun updateVersion(): UpdateVersion =
      DefaultUpdateVersion(versionStore)
}
