package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.ui.unit.Dp

/**
 * Sealed so that toDp and toStatusDp stay exhaustive. Custom's constructor is protected, so
 * outside code cannot build one directly.
 */
sealed class AvatarSize {

    /**
     * _Size_ of **16.dp**
     */
    object SmallX : AvatarSize()

    /**
     * _Size_ of **24.dp**
     */
    object Small : AvatarSize()

    /**
     * _Size_ of **32.dp**
     */
    object Medium : AvatarSize()

    /**
     * _Size_ of **40.dp**
     */
    object Large : AvatarSize()

    /**
     * _Size_ of **96.dp**
     */
    object LargeX : AvatarSize()

    /**
     * _Size_ of **128.dp**
     */
    object LargeXX : AvatarSize()

    /**
     * _Size_ ascribed by **size**
     */
    data class Custom protected constructor(
        val size: Dp,
    ) :
        AvatarSize()
}
