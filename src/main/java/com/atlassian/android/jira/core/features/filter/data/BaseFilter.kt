/*
 * Id, name and nullable owner shared by the filter model classes.
 */
package com.atlassian.android.jira.core.features.filter.data

interface BaseFilter {
    val id: String
    val name: String
    val owner: String?
}
