package com.atlassian.mobilekit.editor.actions

import androidx.compose.runtime.compositionLocalOf

/**
 * With no enclosing provider, reads fall back to the registry from the default factory.
 */
val LocalEditableSupportRegistry = compositionLocalOf(defaultFactory = { EditableSupportRegistry() })
