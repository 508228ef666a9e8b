/*
 * Contract for loading a project's JSD categories by project key, wrapped as an expirable result.
 */
package com.atlassian.android.jira.core.features.project.domain

import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.features.project.data.Categories
import rx.Single

interface GetJSDCategoriesUseCase {
    fun execute(projectKey: String): Single<ExpirableResult<Categories>>
}
