/*
 * Declares a suspending search that turns a query string into an AllOrganisations result.
 */
package com.atlassian.android.jira.core.features.issue.common.field.organisations

import com.atlassian.android.jira.core.features.issue.common.field.organisations.AllOrganisations

interface SearchOrganisations {
    suspend fun execute(query: String): AllOrganisations
}
