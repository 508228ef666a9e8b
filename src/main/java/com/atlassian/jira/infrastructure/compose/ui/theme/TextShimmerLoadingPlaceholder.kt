/*
 * Draws a one-line loading bar that fades between 30 and 100 percent opacity, sized to a text
 * style's line height and filled with the tokens' neutral background.
 */
package com.atlassian.jira.infrastructure.compose.ui.theme

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Each fade takes 800 ms in one direction; with reverse repeat, a full dim-bright-dim cycle takes
 * 1.6 seconds.
 */
private const val SHIMMER_DURATION_MILLIS = 800

private val DEFAULT_LINE_HEIGHT = 16.dp

/**
 * A pulsing bar one line of the text style high, shown while the text loads.
 */
@Composable
fun TextShimmerLoadingPlaceholder(
    style: TextStyle,
    modifier: Modifier = Modifier
) {
    val alpha by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(SHIMMER_DURATION_MILLIS), RepeatMode.Reverse),
        label = "shimmerAlpha"
    )
    // Only an sp line height is converted to dp, using the current density; an unspecified or em
    // line height falls back to 16 dp. For example, 20.sp at font scale 1 gives 20 dp.
    val lineHeight = if (style.lineHeight.isSp) {
        with(LocalDensity.current) { style.lineHeight.toDp() }
    } else {
        DEFAULT_LINE_HEIGHT
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(lineHeight)
            .alpha(alpha)
            .background(getTokens(JiraTheme.colors).background.neutral, RoundedCornerShape(4.dp))
    )
}
