package com.atlassian.android.jira.core.features.project.presentation

/**
 * Fragment tags and state keys. Changing a value breaks lookup of anything already stored under
 * the old one.
 */
private const val PROJECT_FRAGMENT_TAG = "PROJECT_FRAGMENT_TAG"
private const val PROJECT_ERROR_FRAGMENT_TAG = "PROJECT_ERROR_FRAGMENT_TAG"
private const val FRAGMENT_TAG = "ParentProjectsFragment"
private const val CURRENT_DESTINATION = "CURRENT_DESTINATION"
private const val USER_NAVIGATION_INTERACTION = "UserNavigationInteraction"
