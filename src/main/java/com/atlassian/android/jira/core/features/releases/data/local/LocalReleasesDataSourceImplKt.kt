/*
 * Builds the filter key by naming each status, sorting the names and joining them, so input order
 * does not matter: [Released, Archived] gives "ArchivedReleased".
 */
@file:JvmName("LocalReleasesDataSourceImplKt")

package com.atlassian.android.jira.core.features.releases.data.local

import com.atlassian.android.jira.core.features.releases.data.VersionStatus

fun List<VersionStatus>.dbKey(): String =
    this.map {
        when (it) {
            VersionStatus.Unreleased -> "Unreleased"
            VersionStatus.Released -> "Released"
            VersionStatus.Archived -> "Archived"
        }
    }.sorted().joinToString(separator = "")
