/*
 * Maps a service response to the domain Service by passing id, name and description in that order.
 */
package com.atlassian.android.jira.core.incidents.data.remote

import com.atlassian.android.jira.core.incidents.domain.Service

 class ServiceResponseTransformations {
    fun ServiceResponse.toModel() = Service(
        id, name, description
    )
}
