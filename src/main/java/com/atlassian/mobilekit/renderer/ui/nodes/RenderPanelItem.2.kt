package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.ui.graphics.Color
import com.atlassian.mobilekit.adf.schema.nodes.PanelType
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens

/**
 * CUSTOM panels get null, so no themed background is applied here. TIP shares the success colour
 * with SUCCESS.
 */
internal fun PanelType.getBackgroundColor(tokens: AdsColorTokens): Color? = when (this) {
    PanelType.SUCCESS -> tokens.background.success
    PanelType.WARNING -> tokens.background.warning
    PanelType.ERROR -> tokens.background.danger
    PanelType.NOTE -> tokens.background.discovery
    PanelType.INFO -> tokens.background.information
    PanelType.TIP -> tokens.background.success
    PanelType.CUSTOM -> null
}
