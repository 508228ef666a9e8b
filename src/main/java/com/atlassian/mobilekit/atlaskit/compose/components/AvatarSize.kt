package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.ui.unit.Dp

/**
 * Sealed so that toDp and toStatusDp stay exhaustive.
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
    data class Custom(
        val size: Dp,
    ) :
        AvatarSize()
}
