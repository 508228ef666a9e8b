/*
 * Sets the app's ripple for a subtree and supplies a clickable modifier that draws the Material
 * ripple, so touch feedback uses the theme's primary text colour.
 */
package com.atlassian.jira.infrastructure.compose.ui.theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * The same alpha is passed for all four ripple states, so each one shows at 12 percent.
 */
private const val RIPPLE_ALPHA = 0.12f

/**
 * Gives the content's ripples the app's text colour at a light alpha.
 */
@Composable
fun ProvideJiraRipples(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(
            color = JiraTheme.colors.textPrimary,
            rippleAlpha = RippleAlpha(RIPPLE_ALPHA, RIPPLE_ALPHA, RIPPLE_ALPHA, RIPPLE_ALPHA)
        ),
        content = content
    )
}

/**
 * Clickable with the app's ripple.
 */
fun Modifier.jiraClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    // composed lets the interaction source be remembered for each place the modifier is used,
    // keeping it across recompositions.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(),
        enabled = enabled,
        onClick = onClick
    )
}
