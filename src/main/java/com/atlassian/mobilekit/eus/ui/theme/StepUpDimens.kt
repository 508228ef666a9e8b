/*
 * Fixed dp sizes for the step-up screens: top spacing above the logo, icon, title and description,
 * plus general padding and button shape.
 */
package com.atlassian.mobilekit.eus.ui.theme

import androidx.compose.ui.unit.dp

object StepUpDimens {
    val logoTopSpace = 56.dp
    val logoHeight = 62.dp

    val iconTopSpace = 48.dp

    val titleTopSpace = 40.dp
    val descriptionTopSpace = 8.dp

    val padding = 8.dp

    val buttonRadius = 2.dp
    val buttonWidth = 260.dp
    val buttonPadding = 24.dp
}
