package com.atlassian.jira.infrastructure.compose.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours of a banner: its background and what is drawn on it.
 */
@Immutable
data class JiraBannerColors(
    val contentColor: Color,
    val containerColor: Color
)
