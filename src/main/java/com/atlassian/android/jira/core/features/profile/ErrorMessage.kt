/*
 * Carries a list of error message strings, such as invite failures.
 */
package com.atlassian.android.jira.core.features.profile

data class ErrorMessage(
    val errorMessages: List<String>,
)
