package com.atlassian.android.jira.core.features.search.project.data

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProjectImpl
import com.atlassian.android.jira.core.features.project.data.ProjectInfo

/**
 * Copies fields one to one; only id is converted, with toLong().
 */
fun ProjectInfo.toBasicProject(): BasicProjectImpl =
    BasicProjectImpl(
        id = id.toLong(),
        name = name,
        key = key,
        avatarUrls = avatarUrl,
        projectType = projectType
    )
