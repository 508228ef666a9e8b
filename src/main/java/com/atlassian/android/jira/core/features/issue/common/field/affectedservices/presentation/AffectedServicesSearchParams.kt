/*
 * Wraps a single autocomplete URL string in a data class with value equality.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation

data class AffectedServicesSearchParams(val autoCompleteUrl: String)
