package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

/**
 * Each key's string equals its constant name, so every key stays distinct.
 */
private const val SEARCH_HINT = "SEARCH_HINT"

private const val PICKER_MODE = "PICKER_MODE"

private const val SELECTED_USER = "SELECTED_USER"

private const val NONE_USER_TEXT = "NONE_USER_TEXT"

private const val FACTORY = "FACTORY"

private const val ISSUE_KEY = "ISSUE_KEY"
