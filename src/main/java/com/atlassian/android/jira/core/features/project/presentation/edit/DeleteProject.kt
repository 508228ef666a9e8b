/*
 * Declares one operation that deletes a project by its string id.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

import rx.Completable

interface DeleteProject {
    fun execute(projectId: String): Completable
}
