/*
 * Describes a project visible to the user, with its avatars, properties, permissions, type, style
 * and favourite flag; only entityId and uuid may be null.
 */
package com.atlassian.android.jira.core.features.project.data.remote

import androidx.annotation.Keep

@Keep
data class RestUserProject(
    val avatarUrls: RestAvatarUrls,
    val entityId: String?,
    val expand: String,
    val id: String,
    val isPrivate: Boolean,
    val key: String,
    val name: String,
    val projectTypeKey: String,
    val properties: RestProperties,
    val self: String,
    val simplified: Boolean,
    val style: String,
    val uuid: String?,
    val permissions: RestPermissions,
    val favourite: Boolean
)
