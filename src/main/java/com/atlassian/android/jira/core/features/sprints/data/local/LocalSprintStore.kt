package com.atlassian.android.jira.core.features.sprints.data.local

import com.atlassian.android.jira.core.features.backlog.data.local.DbSprint

import rx.Completable

/**
 * Writes to the local sprint store, each exposed as an rx Completable.
 */
interface LocalSprintStore {

    /**
     * Update the sprint state eg. Active, Closed
     */
    fun updateSprintState(sprintId: Long, state: String): Completable

    /**
     * Write the given sprint to the local store
     */
    fun writeSprintInfo(sprint: DbSprint): Completable
}
