/*
 * Contract for deciding which app update, if any, to offer the user.
 */
package com.atlassian.android.jira.core.features.appupdate.domain

interface GetAppUpdateUseCase {
    suspend fun execute(): AppUpdate?
}
