/*
 * Derives the issue filter for a state's project. Example: id 10 gives key "PROJECT_ID_10" and a
 * query that sorts by last update, newest first.
 */
@file:JvmName("BoardlessProjectViewModelKt")

package com.atlassian.android.jira.core.features.project.boardless.ui

import com.atlassian.android.jira.core.features.filter.data.Filter

val BoardlessProjectState.filter: Filter
    get() = Filter(
        "PROJECT_ID_${projectInfo.id}",
        Filter.Type.UPDATED_RECENTLY,
        "project = ${projectInfo.id} order by updated DESC"
    )
