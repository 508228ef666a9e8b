/*
 * Carries the autocomplete URL for an organisation search as one value.
 */
package com.atlassian.android.jira.core.features.issue.common.field.organisations

data class OrganisationSearchParams(val autoCompleteUrl: String)
