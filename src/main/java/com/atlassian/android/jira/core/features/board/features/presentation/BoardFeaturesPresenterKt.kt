/*
 * Defines file-private status strings ENABLED, COMING_SOON and DISABLED for feature values.
 */
@file:JvmName("BoardFeaturesPresenterKt")

package com.atlassian.android.jira.core.features.board.features.presentation

private const val FEATURE_ENABLED = "ENABLED"
private const val FEATURE_COMING_SOON = "COMING_SOON"
private const val FEATURE_DISABLED = "DISABLED"
