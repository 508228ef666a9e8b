package com.atlassian.android.jira.core.features.home.presentation

/**
 * The literal text "null", which is not the same as a null reference.
 */
private const val NULL_STRING = "null"
