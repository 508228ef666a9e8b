package com.atlassian.android.jira.core.features.issue.common.field.organisations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A service-management organisation: its id (a number, sent as text) and its name.
 */
@Parcelize
data class Organisation(
    val id: String,
    val name: String
) : Parcelable
