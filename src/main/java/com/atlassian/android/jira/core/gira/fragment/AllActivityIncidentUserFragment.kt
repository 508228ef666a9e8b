/*
 * Holds a user actor's account id, name, actor type and avatar URL, each nullable.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.atlassian.android.jira.core.gira.type.IncidentActivityActorType

data class AllActivityIncidentUserFragment(
    val accountId: String?,
    val name: String?,
    val type: IncidentActivityActorType?,
    val avatarUrl: String?
)
