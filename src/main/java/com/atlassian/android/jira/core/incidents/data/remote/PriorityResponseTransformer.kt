/*
 * Copies a priority response's two fields into the domain Priority model. It is injectable, and
 * callers use its extension function inside with(...).
 */
package com.atlassian.android.jira.core.incidents.data.remote

import com.atlassian.android.jira.core.incidents.domain.Priority
import javax.inject.Inject

class PriorityResponseTransformer @Inject constructor() {

    fun PriorityResponse.toModel(): Priority = Priority(
        defaultLabel = defaultLabel,
        value = value
    )
}
