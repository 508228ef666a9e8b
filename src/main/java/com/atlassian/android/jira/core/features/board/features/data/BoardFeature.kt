/*
 * Holds one board's setting for a single feature, with its state, display text, category and
 * prerequisites.
 */
package com.atlassian.android.jira.core.features.board.features.data

data class BoardFeature(
    val boardId: Long,
    val state: String,
    val isToggleLocked: Boolean,
    val localisedName: String,
    val localisedDescription: String,
    val learnMoreLink: String,
    val imageUri: String,
    val featureCategory: String,
    val prerequisites: List<String>,
    val feature: String
)
