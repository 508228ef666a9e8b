/*
 * Maps a key event to a KeyCommand, or null when none applies.
 */
package com.atlassian.mobilekit.components.keyboard

import androidx.compose.ui.input.key.KeyEvent

interface KeyMapping {
    fun map(event: KeyEvent): KeyCommand?
}
