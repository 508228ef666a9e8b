/*
 * Maps a user's groups and application roles between the REST response, the database row and the
 * domain Myself, with one extension function per source and target pair. Nested groups and roles
 * go through the per-item converters below. Only the REST-to-model path carries timeZone; DbMyself
 * holds none, so Myself.toDb and DbMyself.toModel drop it.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user.data

import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestApplicationRole
import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestUser
import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestUserGroups
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.local.DbApplicationRole
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.local.DbGroup
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.local.DbMyself
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.ApplicationRole
import com.atlassian.jira.feature.profile.Group
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.Myself

fun RestUser.toModel() = Myself(
    groups = groups?.items.orEmpty().map { it.toModel() },
    applicationRoles = applicationRoles?.items.orEmpty().map { it.toModel() },
    timeZone = timeZone
)

fun RestUserGroups.toModel() = Group(name)

fun RestApplicationRole.toModel() = ApplicationRole(key = key, name = name)

fun RestUser.toDb() = DbMyself(
    groups = groups?.items.orEmpty().map { it.toDb() },
    applicationRoles = applicationRoles?.items.orEmpty().map { it.toDb() }
)

fun RestUserGroups.toDb() = DbGroup(name)

fun RestApplicationRole.toDb() = DbApplicationRole(key = key, name = name)

/**
 * No timeZone is passed, so Myself falls back to its constructor default for that field.
 */
fun DbMyself.toModel() = Myself(
    groups = groups.map { it.toModel() },
    applicationRoles = applicationRoles.map { it.toModel() })

fun DbGroup.toModel() = Group(name)

fun DbApplicationRole.toModel() = ApplicationRole(key = key, name = name)

fun Myself.toDb() = DbMyself(
    groups = groups.map { it.toDb() },
    applicationRoles = applicationRoles.map { it.toDb() })

fun Group.toDb() = DbGroup(name)

fun ApplicationRole.toDb() = DbApplicationRole(key = key, name = name)
