/*
 * Composition local for an optional table event handler, null unless provided.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.runtime.compositionLocalOf

val LocalZoomableTableEventHandler = compositionLocalOf<ZoomableTableEventHandler?> { null }
