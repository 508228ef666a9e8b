package com.atlassian.android.jira.core.features.project.presentation.edit

import rx.Observable

/**
 * Both values come from ProjectRepository, each with its own cache policy.
 */
interface GetProjectSettingsAndAvatars {
    /**
     * Fetches project settings and avatars in parallel
     *
     * @param id - The project id, not the key
     *
     * @return - [Observable] of type [ProjectSettingsAndAvatars] which will return both
     * project settings and avatar data (if the call is successful).
     * NOTE: Returns an error if either call fails
     */
    fun execute(id: Long): Observable<ProjectSettingsAndAvatars>
}
