/*
 * Priority field operation input: the operation is required, and id is left out unless given.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.Optional

data class JiraPriorityFieldOperationInput(
    val operation: JiraSingleValueFieldOperations,
    val id: Optional<String?> = Optional.Absent
)
