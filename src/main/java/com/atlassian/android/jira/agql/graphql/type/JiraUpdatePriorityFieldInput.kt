/*
 * Input value pairing an id with a JiraPriorityFieldOperationInput; equality compares both.
 */
package com.atlassian.android.jira.agql.graphql.type

data class JiraUpdatePriorityFieldInput(
    val id: String,
    val operation: JiraPriorityFieldOperationInput
)
