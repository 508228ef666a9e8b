package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A person kept informed about an incident, identified by their [ari].
 */
@Parcelize
data class Stakeholder(
    val ari: String,
    val fullName: String,
    val avatarUrl: String,
    val id: String? = null,
) : Parcelable
