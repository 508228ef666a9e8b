/*
 * Declares private string key constants that are visible only inside this file.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi

private const val ADD_CURRENT_USER = "ADD_CURRENT_USER"

private const val FIELD_REQUIRED = "FIELD_REQUIRED"

private const val SELECTED_USER = "SELECTED_USERS"

private const val FIELD_NAME = "FIELD_NAME"

private const val EMPTY_STATE_COPY = "EMPTY_STATE_COPY"
