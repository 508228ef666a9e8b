/*
 * Private keys for a filter id argument and a child fragment tag.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

private const val FILTER_ID_KEY = "FILTER_ID_KEY"
private const val CHILD_FRAGMENT_TAG = "home-child-fragment-tag"
