package com.atlassian.jira.feature.issue.activity.filter.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which kinds of activity the issue's all-activity list shows.
 */
@Parcelize
data class ActivityHeaderFilterContent(
    val showComments: Boolean = true,
    val showHistory: Boolean = true,
    val showWorklogs: Boolean = true
) : Parcelable
