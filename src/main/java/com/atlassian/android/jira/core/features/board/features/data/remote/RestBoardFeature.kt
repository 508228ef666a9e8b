/*
 * One board feature as the features endpoint returns it, with state kept as a raw string and
 * prerequisites as plain strings.
 */
package com.atlassian.android.jira.core.features.board.features.data.remote

data class RestBoardFeature(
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
