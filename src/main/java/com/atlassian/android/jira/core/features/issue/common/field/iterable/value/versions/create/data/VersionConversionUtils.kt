/*
 * Maps version data between layers: a RestVersion from the server becomes the app's Version, a
 * Version becomes an IssueFieldValue for issue fields, and create or update requests become the
 * REST bodies sent by RemoteVersionStore.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestVersion
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.remote.RestCreateVersionRequest
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.remote.RestUpdateVersionRequest

fun RestVersion.toModel() = Version(id, name, description, isArchived, isReleased, releaseDate)

/**
 * The fourth IssueFieldValue argument is always passed as null here.
 */
fun Version.toIssueFieldValue() = IssueFieldValue(id, name, description, null)

fun CreateVersionRequest.toRest() = RestCreateVersionRequest(projectId, name, description, startDate, releaseDate)

/**
 * No project id is carried, because updates name the version by its id in the request path.
 */
fun UpdateVersionRequest.toRest() = RestUpdateVersionRequest(name, description, startDate, releaseDate)
