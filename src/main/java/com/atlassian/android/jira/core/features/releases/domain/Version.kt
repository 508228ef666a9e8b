/*
 * Immutable, Parcelable record of one project version: its flags, optional dates, description and
 * fix-version issue counts.
 */
package com.atlassian.android.jira.core.features.releases.domain

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Version(
    val archived: Boolean,
    val description: String?,
    val expand: String?,
    val id: String,
    val issuesStatusForFixVersion: IssuesStatusForFixVersion,
    val name: String,
    val overdue: Boolean?,
    val projectId: Int,
    val releaseDate: String?,
    val released: Boolean,
    val self: String,
    val startDate: String?,
    val userReleaseDate: String?,
    val userStartDate: String?,
    val lastUpdated: Long
) : Parcelable
