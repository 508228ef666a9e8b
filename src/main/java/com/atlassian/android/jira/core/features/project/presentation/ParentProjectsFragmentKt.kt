/*
 * Fragment tags for the project and error children and for the parent itself, plus key names for
 * the current destination and user navigation interaction.
 */
package com.atlassian.android.jira.core.features.project.presentation

internal const val PROJECT_FRAGMENT_TAG = "PROJECT_FRAGMENT_TAG"
internal const val PROJECT_ERROR_FRAGMENT_TAG = "PROJECT_ERROR_FRAGMENT_TAG"
internal const val FRAGMENT_TAG = "ParentProjectsFragment"
internal const val CURRENT_DESTINATION = "CURRENT_DESTINATION"
internal const val USER_NAVIGATION_INTERACTION = "UserNavigationInteraction"
