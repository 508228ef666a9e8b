/*
 * Sentinel sprint ids, with a null sprint mapped to the backlog id.
 */
@file:JvmName("SprintKt")

package com.atlassian.android.jira.core.features.sprints.data

const val BACKLOG_BOARD_SPRINT_ID = 0L

const val BACKLOG_SPRINT_ID = -1L

val Sprint?.sprintId: Long
    get() = this?.id ?: BACKLOG_SPRINT_ID
