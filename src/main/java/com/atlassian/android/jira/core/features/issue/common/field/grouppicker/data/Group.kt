package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A user group as the group pickers show and send it: its name and, where the site gives one, its id.
 */
@Parcelize
data class Group(
    val name: String,
    val groupId: String? = null
) : Parcelable
