/*
 * Declares one suspending lookup that yields the organization id.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote

interface OrgIdRepository {

    suspend fun fetchOrgId(): String
}
