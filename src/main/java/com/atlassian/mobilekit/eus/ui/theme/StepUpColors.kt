/*
 * Holds the four colors the step-up screens use for background, content text and the primary
 * button.
 */
package com.atlassian.mobilekit.eus.ui.theme

import androidx.compose.ui.graphics.Color

data class StepUpColors(
    val backgroundColor: Color,
    val contentColor: Color,
    val primaryButtonContainerColor: Color,
    val primaryButtonContentColor: Color,
)
