package com.atlassian.mobilekit.renderer.nativerenderer

/**
 * feature flags for native renderer configuration
 * @param isSmartLinkEnabled - enables smart link cards in the renderer
 * @param isCustomPanelEnabled - enables custom panels in the renderer
 */
data class NativeRendererConfig(
    val isSmartLinkEnabled: Boolean = false,
    val isTextSelectable: Boolean = false,
    val isShowProfileCardWhenMentionClickedEnabled: Boolean = false,
    val isCustomPanelEnabled: Boolean = false,
    val enableCodeBidiWarning: Boolean = true,
)
