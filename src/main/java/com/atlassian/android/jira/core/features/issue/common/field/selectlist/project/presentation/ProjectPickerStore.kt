/*
 * Declares project sources for a picker: recentProjects may emit many lists, searchProjects emits
 * one per query, fetchRecentProjects signals only completion.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import rx.Completable
import rx.Observable
import rx.Single

interface ProjectPickerStore {
    fun recentProjects(): Observable<List<BasicProject>>

    fun searchProjects(query: String): Single<List<BasicProject>>

    fun fetchRecentProjects(): Completable
}
