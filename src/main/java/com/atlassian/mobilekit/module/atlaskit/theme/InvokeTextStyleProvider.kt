/*
 * Keeps every field of the inherited Material LocalTextStyle but replaces platformStyle with
 * AtlasTheme.defaultPlatformStyle for the given content.
 */
package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
internal fun InvokeTextStyleProvider(content: @Composable () -> Unit) {

    CompositionLocalProvider(
        LocalTextStyle provides LocalTextStyle.current.copy(
            platformStyle = AtlasTheme.defaultPlatformStyle
        )
    ) {
        content()
    }
}
