/*
 * Contract for fetching a project's info by numeric id, reporting only completion or failure.
 */
package com.atlassian.android.jira.core.features.pvs.domain

import rx.Completable

interface FetchProjectInfo {
    fun execute(projectId: Long): Completable
}
