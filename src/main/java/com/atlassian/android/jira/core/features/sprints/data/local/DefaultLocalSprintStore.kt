/*
 * Wraps the blocking sprint DAO writes in lazy RxJava 1 Completables.
 */
package com.atlassian.android.jira.core.features.sprints.data.local

import com.atlassian.android.jira.core.features.backlog.data.local.DbSprint

import rx.Completable

class DefaultLocalSprintStore(private val sprintDao: SprintDao): LocalSprintStore {

    /**
     * fromCallable defers the DAO call until subscription and reports any exception it throws as
     * an error.
     */
    override fun updateSprintState(sprintId: Long, state: String): Completable = Completable.fromCallable {
        sprintDao.updateSprintState(state, sprintId)
    }

    override fun writeSprintInfo(sprint: DbSprint): Completable = Completable.fromCallable {
        sprintDao.updateSprint(sprint)
    }
}
