/*
 * Holds one data classification id as a GraphQL input value.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraDataClassificationInput(
    val dataClassificationId: String,
)
