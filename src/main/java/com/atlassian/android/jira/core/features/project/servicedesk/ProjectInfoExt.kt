/*
 * Derives a filter from a project's id; for id 10 it yields PROJECT_ID_10 with query project = 10
 * order by updated DESC.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.project.data.ProjectInfo

internal val ProjectInfo.filter: Filter
    get() {
        return Filter(
            "PROJECT_ID_$id",
            Filter.Type.UPDATED_RECENTLY,
            "project = $id order by updated DESC"
        )
    }
