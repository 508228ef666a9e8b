package com.atlassian.mobilekit.module.featureflags.editor.ui.screens

import androidx.compose.runtime.Composable

/**
 * Takes no parameters, so callers cannot supply their own action handlers.
 */
@Composable
fun FeatureFlagScreenTopBar() {
    // Top bar with no-op actions
    TopBar({}, {})
}
