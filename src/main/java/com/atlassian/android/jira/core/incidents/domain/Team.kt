package com.atlassian.android.jira.core.incidents.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The team an incident is assigned to.
 */
@Parcelize
data class Team(val id: String, val name: String, val description: String) : Parcelable
