/*
 * Builds the header row of a bottom popup inside AtlasTheme: an optional back chevron, a centred
 * title and a close icon, with the caller's content below. The title and the back button's
 * visibility come from popupState, so changing that state redraws the header. Back and close taps
 * go straight to the two callbacks. A thin top border is drawn by the topBorder modifier, which
 * draws a line across the top edge after the content.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.compose.bottompopup

import androidx.annotation.ColorInt
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

/**
 * backgroundColor is a packed ARGB Int and is wrapped in Color here; content is placed under the
 * header row in the same column.
 */
@Composable
fun BottomPopupContent(
    @ColorInt backgroundColor: Int,
    popupState: State<PopupState>,
    backAction: () -> Unit,
    closeAction: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The theme wraps everything so that the AtlasTheme.tokens colours read below come from it.
    AtlasTheme {
        // background is the outer modifier and paints first, so the border line from topBorder
        // lands on top of the filled background.
        Column(
            Modifier
                .background(Color(backgroundColor))
                .topBorder(AtlasTheme.tokens.surface.pressed, 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The 52dp slot stays even when the back button is hidden, so the title keeps
                    // the same place; 52 is the chevron's 4dp start padding plus its 48dp size.
                    Column(
                        Modifier
                            .width(52.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Reading popupState.value here ties this branch to the state, so toggling
                        // showBackButton adds or removes the chevron on the next composition.
                        if (popupState.value.showBackButton) {
                            // Because remember sits inside the if, the interaction source is
                            // dropped when the button hides and made again when it reappears.
                            val interactionSource = remember { MutableInteractionSource() }
                            Image(
                                painter = painterResource(id = R.drawable.ak_chevron_left_large),
                                contentDescription = stringResource(
                                    id = com.atlassian.mobilekit.editor.toolbar.R.string.editor_toolbar_back_dialog,
                                ),
                                modifier = Modifier
                                    .padding(start = 4.dp)
                                    .size(48.dp)
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = ripple(
                                            bounded = false,
                                            color = AtlasTheme.tokens.background.selectedBold,
                                        ),
                                        onClick = backAction,
                                    ),
                                contentScale = ContentScale.Inside,
                                colorFilter = ColorFilter.tint(AtlasTheme.tokens.icon.accentGray),
                            )
                        }
                    }

                    // weight(1f) gives the title all the width left between the back slot and the
                    // close icon, and the text is centred within that width.
                    Text(
                        text = popupState.value.title,
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 16.dp, bottom = 8.dp),
                        color = AtlasTheme.tokens.text.primary,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Center,
                    )

                    // This source is separate from the back button's, so pressing one icon does
                    // not show the other's ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    // The close icon's description includes the title, so screen readers name the
                    // popup being dismissed. Padding comes before clickable, so the 16dp ring
                    // around the icon is not part of the tap target.
                    Image(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = stringResource(
                            id = com.atlassian.mobilekit.editor.core.R.string.editor_toolbar_dialog_dismiss_button_description,
                            popupState.value.title,
                        ),
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = ripple(
                                    bounded = false,
                                    color = AtlasTheme.tokens.background.selectedBold,
                                ),
                                onClick = closeAction,
                            ),
                        colorFilter = ColorFilter.tint(AtlasTheme.tokens.icon.accentGray),
                    )
                }

                content()
            },
        )
    }
}

/**
 * height is used as the stroke width in pixels, not dp, so 1f stays one pixel thick at any screen
 * density.
 */
fun Modifier.topBorder(color: Color, height: Float): Modifier {
    return drawWithContent {
        // The content is drawn first so the line is painted over any children that reach the top
        // edge.
        drawContent()
        // The line runs along y = 0 from the left edge to the full width; the stroke is centred on
        // that line, so part of its thickness falls above the top edge.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = height,
        )
    }
}
