/*
 * Carries an optional original estimate, which is omitted from the input while it stays
 * Optional.Absent.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class JiraDurationFieldInput(
    val originalEstimateField: Optional<String?> = Optional.Absent,
)
