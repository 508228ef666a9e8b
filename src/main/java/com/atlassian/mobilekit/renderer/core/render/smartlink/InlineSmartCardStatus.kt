package com.atlassian.mobilekit.renderer.core.render.smartlink

import com.atlassian.mobilekit.renderer.core.render.status.StatusColor

/**
 * The status lozenge a resolved link shows after its title: its text and colour.
 */
data class InlineSmartCardStatus(
    val name: String,
    val color: StatusColor,
)
