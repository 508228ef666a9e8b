/*
 * Maps the REST board-feature types onto the app's model types field by field. The list version
 * applies the single-item mapping to each entry and keeps their order.
 */
@file:JvmName("BoardFeaturesConversionUtilsKt")

package com.atlassian.android.jira.core.features.board.features.data

import com.atlassian.android.jira.core.features.board.features.data.remote.RestBoardFeature
import com.atlassian.android.jira.core.features.board.features.data.remote.RestBoardFeatures

fun RestBoardFeatures.toModel(): BoardFeatures {
    return BoardFeatures(
        features.map { it.toModel() }
    )
}

/**
 * Passes every field through as it is, with no defaults and no checks.
 */
fun RestBoardFeature.toModel(): BoardFeature {
    return BoardFeature(
        boardId = boardId,
        state = state,
        isToggleLocked = isToggleLocked,
        localisedName = localisedName,
        localisedDescription = localisedDescription,
        learnMoreLink = learnMoreLink,
        imageUri = imageUri,
        featureCategory = featureCategory,
        prerequisites = prerequisites,
        feature = feature
    )
}
