package com.atlassian.jira.feature.issue.remotedatasource.field.text.status.data

import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatus

/**
 * Turns a status as the REST resources give it into the app's status.
 */
class StatusTransformer {
    fun toAppModel(restStatus: RestStatus): Status = requireNotNull(Status.from(restStatus))
}
