/*
 * Wraps one boolean telling whether major incidents may be created.
 */
package com.atlassian.android.jira.core.incidents.domain

data class JsdProjectPermissions(
    val createMajorIncidents: Boolean
)
