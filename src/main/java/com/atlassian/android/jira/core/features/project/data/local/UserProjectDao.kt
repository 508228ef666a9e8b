/*
 * Declares the storage for user project rows in RxJava 2 types, which LocalProjectDataSourceImpl
 * bridges to RxJava 1; deleteAll alone returns nothing reactive.
 */
package com.atlassian.android.jira.core.features.project.data.local

import io.reactivex.Completable
import io.reactivex.Single

interface UserProjectDao {
    fun getUserProjectsFromSequence(
        startAt: Int,
        maxResult: Int
    ): Single<List<DbUserProject>>

    fun insertUserProjects(projects: List<DbUserProject>): Completable

    fun deleteAll()

    fun insertUserProject(project: DbUserProject): Completable
}
