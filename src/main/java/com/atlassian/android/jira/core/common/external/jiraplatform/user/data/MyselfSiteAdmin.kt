package com.atlassian.android.jira.core.common.external.jiraplatform.user.data

/**
 * Whether the user administers the site, that is belongs to its site administrators' group.
 */
val Myself.isSiteAdmin: Boolean
    get() = groups.any { it.name == SITE_ADMINS_GROUP }

private const val SITE_ADMINS_GROUP = "site-admins"
