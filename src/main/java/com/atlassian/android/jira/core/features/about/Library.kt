/*
 * One credited library: display name and licence link, parsed by Gson.
 */
package com.atlassian.android.jira.core.features.about

data class Library(
    val libraryName: String,
    val licenseUrl: String
)
