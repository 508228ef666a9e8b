/*
 * Maps service rows to domain Services and back by copying id, name and description one to one,
 * adding or dropping nothing; it is injectable with no dependencies.
 */
package com.atlassian.android.jira.core.incidents.data.local

import com.atlassian.android.jira.core.incidents.domain.Service
import javax.inject.Inject

class DbServiceTransformations @Inject constructor() {

    fun DbService.toModel() = Service(
        id = id,
        name = name,
        description = description
    )

    fun Service.toEntity() = DbService(
        id = id,
        name = name,
        description = description
    )
}
