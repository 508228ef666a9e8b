/*
 * Draws a small rounded label with uppercased, single-line text. Callers pass colors directly or
 * pass a LozengeType, which getLozengeColors turns into a background and text color pair read from
 * the current LocalAdsTokens. The type-based overload then forwards to the color-based one, so all
 * drawing happens in one place. Plain types pair a background token with the matching text token,
 * and Bold types pair a bold background with inverse text.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.atlaskit.compose.theme.LocalAdsTokens

@Composable
fun Lozenge(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color,
    contentColor: Color,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge,
) {
    // The Surface supplies the fill and the 4dp rounded corners, and the caller's modifier is
    // applied here rather than to the text.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = containerColor,
    ) {
        // The text is uppercased before display, so "done" shows as "DONE". With maxLines 1 and
        // ellipsis, a long label is cut short on one line instead of wrapping. The padding sits
        // inside the surface: 6dp on each side and 2dp above and below.
        Text(
            text = text.uppercase(),
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
    }

}

@Composable
fun Lozenge(
    modifier: Modifier = Modifier,
    text: String,
    lozengeType: LozengeType,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge,
) {
    // Destructuring takes the container color first and the content color second, which matches
    // the argument order of the call below.
    val (containerColor, contentColor) = getLozengeColors(lozengeType)
    Lozenge(modifier, text, containerColor, contentColor, textStyle)
}

/**
 * This must be composable because it reads LocalAdsTokens.current. The when covers every
 * LozengeType, so adding an enum entry needs a new branch here.
 */
@Composable
private fun getLozengeColors(
    type: LozengeType
): LozengeColors = when (type) {
    LozengeType.Success -> LozengeColors(
        containerColor = LocalAdsTokens.current.background.success,
        contentColor = LocalAdsTokens.current.text.success,
    )

    // As in every Bold branch, the bold background is paired with text.inverse instead of the
    // status text color.
    LozengeType.SuccessBold -> LozengeColors(
        containerColor = LocalAdsTokens.current.background.successBold,
        contentColor = LocalAdsTokens.current.text.inverse,
    )

    LozengeType.Error -> LozengeColors(
        containerColor = LocalAdsTokens.current.background.danger,
        contentColor = LocalAdsTokens.current.text.danger,
    )

    LozengeType.ErrorBold -> LozengeColors(
        containerColor = LocalAdsTokens.current.background.dangerBold,
        contentColor = LocalAdsTokens.current.text.inverse,
    )

    LozengeType.InProgress -> LozengeColors(
        containerColor = LocalAdsTokens.current.background.information,
        contentColor = LocalAdsTokens.current.text.information,
    )

    LozengeType.InProgressBold -> LozengeColors(
        containerColor = LocalAdsTokens.current.background.informationBold,
        contentColor = LocalAdsTokens.current.text.inverse,
    )

    LozengeType.New -> LozengeColors(
        containerColor = LocalAdsTokens.current.background.discovery,
        contentColor = LocalAdsTokens.current.text.discovery,
    )

    LozengeType.NewBold -> LozengeColors(
        containerColor = LocalAdsTokens.current.background.discoveryBold,
        contentColor = LocalAdsTokens.current.text.inverse,
    )

    LozengeType.Moved -> LozengeColors(
        containerColor = LocalAdsTokens.current.background.warning,
        contentColor = LocalAdsTokens.current.text.warning,
    )

    LozengeType.MovedBold -> LozengeColors(
        containerColor = LocalAdsTokens.current.background.warningBold,
        contentColor = LocalAdsTokens.current.text.inverse,
    )

    // Default uses the neutral background with subtle text, not with a text token named after its
    // background.
    LozengeType.Default -> LozengeColors(
        containerColor = LocalAdsTokens.current.background.neutral,
        contentColor = LocalAdsTokens.current.text.subtle,
    )

    LozengeType.DefaultBold -> LozengeColors(
        containerColor = LocalAdsTokens.current.background.neutralBold,
        contentColor = LocalAdsTokens.current.text.inverse,
    )

}
