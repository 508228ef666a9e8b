/*
 * Delegates BoxWithConstraintsScope, adding a private title height and a callback reporting new
 * minimum allowed scale.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope

internal class TableContainerScope(
    delegateScope: BoxWithConstraintsScope,
    private val titleHeight: Int,
    val onNewMinAllowedScale: (Float) -> Unit,
) : BoxWithConstraintsScope by delegateScope
