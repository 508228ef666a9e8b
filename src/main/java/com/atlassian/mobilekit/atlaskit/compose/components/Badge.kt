/*
 * Renders a small Material 3 badge showing a text value, with colors taken from the current design
 * tokens according to a BadgeType. BadgeView asks getBadgeColors for a container and content color
 * pair, passes both to the Material Badge, and puts the value inside as Text. A transparency flag
 * can fade the whole badge.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.atlassian.mobilekit.atlaskit.compose.theme.LocalAdsTokens

/**
 * Reads LocalAdsTokens.current, so it must run during composition, and its colors follow whichever
 * token set is provided above the caller. The when covers every BadgeType, so a new enum entry
 * needs a new branch here.
 */
@Composable
private fun getBadgeColors(type: BadgeType): BadgeColors =
    when (type) {
        BadgeType.Default -> {
            BadgeColors(
                containerColor = LocalAdsTokens.current.background.neutral,
                contentColor = LocalAdsTokens.current.text.subtle,
            )
        }

        BadgeType.Primary -> {
            BadgeColors(
                containerColor = LocalAdsTokens.current.background.selectedBold,
                contentColor = LocalAdsTokens.current.text.inverse,
            )
        }

        BadgeType.PrimaryInverted -> {
            BadgeColors(
                containerColor = LocalAdsTokens.current.background.input,
                contentColor = LocalAdsTokens.current.text.selected,
            )
        }

        BadgeType.Important -> {
            BadgeColors(
                containerColor = LocalAdsTokens.current.background.dangerBold,
                contentColor = LocalAdsTokens.current.text.inverse,
            )
        }

        BadgeType.Added -> {
            BadgeColors(
                containerColor = LocalAdsTokens.current.background.success,
                contentColor = LocalAdsTokens.current.text.success,
            )
        }

        BadgeType.Removed -> {
            BadgeColors(
                containerColor = LocalAdsTokens.current.background.danger,
                contentColor = LocalAdsTokens.current.text.danger,
            )
        }
    }

/**
 * Badge component based on [androidx.compose.material3.Badge],
 * colored with the design token colors of the given [BadgeType].
 *
 * */
@Composable
public fun BadgeView(
    modifier: Modifier = Modifier,
    isTransparent: Boolean = false,
    value: String,
    badgeType: BadgeType,
) {
    // Destructures by position: the first component is the container color and the second is the
    // content color.
    val (containerColor, contentColor) = getBadgeColors(badgeType)

    // The alpha applies to the badge and its text together. When isTransparent is true, everything
    // draws at 10% opacity; otherwise it is fully opaque. The alpha is added after the caller's
    // modifier.
    Badge(
        modifier = modifier.alpha(if (isTransparent) 0.10f else 1.0f),
        containerColor = containerColor,
        contentColor = contentColor,
    ) {
        Text(text = value)
    }
}
