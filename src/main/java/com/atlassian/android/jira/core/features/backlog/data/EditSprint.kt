/*
 * Contract for saving an edited sprint, which finishes as an Rx Completable.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.sprints.data.Sprint

import rx.Completable

interface EditSprint {
    fun execute(sprint: Sprint): Completable
}
