/*
 * Yields the board location's id as a project id when its type is PROJECT, otherwise null.
 */
@file:JvmName("BoardMetaKt")

package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.features.project.data.LocationInfo

val BoardMeta.projectId: Long?
    get() = boardInfo.location.takeIf { it.type == LocationInfo.LocationType.PROJECT }?.id
