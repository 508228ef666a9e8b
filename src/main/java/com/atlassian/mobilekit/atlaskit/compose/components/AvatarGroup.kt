package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Avatars in a row, each one overlapping the one before it by a quarter of its size; earlier
 * avatars are drawn on top.
 */
@Composable
fun AvatarGroup(
    avatars: List<AvatarData>,
    size: AvatarSize,
    modifier: Modifier = Modifier,
) {
    val overlap = size.toDp() / 4
    Row(modifier = modifier) {
        avatars.forEachIndexed { index, avatar ->
            Avatar(
                model = avatar.model,
                contentDescription = avatar.contentDescription,
                size = size,
                modifier = Modifier.offset(x = -overlap * index),
                border = true,
                status = avatar.status,
                presence = avatar.presence,
                zIndex = (avatars.size - index).toFloat(),
            )
        }
    }
}
