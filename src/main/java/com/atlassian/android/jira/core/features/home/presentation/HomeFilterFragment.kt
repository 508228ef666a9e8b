package com.atlassian.android.jira.core.features.home.presentation

private const val FILTER_ID_KEY = "FILTER_ID_KEY"
/**
 * This must equal the tag literal used in HomeFilterTransaction.
 */
private const val CHILD_FRAGMENT_TAG = "home-child-fragment-tag"
