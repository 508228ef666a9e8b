package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A service that an incident or request affects: its id and its name.
 */
@Parcelize
data class AffectedService(
    val id: String,
    val name: String
) : Parcelable
