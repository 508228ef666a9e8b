/*
 * The three version states used as filters; RemoteReleasesDataSourceImpl sends their names to the
 * server exactly as written.
 */
package com.atlassian.android.jira.core.features.releases.data

enum class VersionStatus {
    Unreleased,
    Released,
    Archived
}
