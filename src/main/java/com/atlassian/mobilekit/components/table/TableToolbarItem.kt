/*
 * Holds a toolbar entry's icon, content description, no-argument action, enabled flag (true by
 * default) and optional tooltip.
 */
package com.atlassian.mobilekit.components.table

import androidx.compose.ui.graphics.painter.Painter

public data class TableToolbarItem(
    val iconPainter: Painter,
    val contentDescription: String,
    val enabled: Boolean = true,
    val action: () -> Unit,
    private val tooltip: String? = null
)
