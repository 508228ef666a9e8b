/*
 * Holds a software project's id, key and name, each of which may be null.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class SoftwareProjectFragment(
    val id: String?,
    val key: String?,
    val name: String?,
)
