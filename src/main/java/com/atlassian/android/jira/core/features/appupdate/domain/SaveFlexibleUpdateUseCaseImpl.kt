/*
 * Fulfils the save contract by passing the flexible update unchanged to the repository's write.
 * Any suspension or thrown error comes from the repository.
 */
package com.atlassian.android.jira.core.features.appupdate.domain

import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateRepository
import com.atlassian.android.jira.core.features.appupdate.data.FlexibleUpdate
import javax.inject.Inject

class SaveFlexibleUpdateUseCaseImpl @Inject constructor(private val repository: AppUpdateRepository) : SaveFlexibleUpdateUseCase {

    override suspend fun execute(flexibleUpdate: FlexibleUpdate) {
        repository.write(flexibleUpdate)
    }
}
