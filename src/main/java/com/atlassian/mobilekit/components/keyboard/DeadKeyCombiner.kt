package com.atlassian.mobilekit.components.keyboard

import android.view.KeyCharacterMap
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.utf16CodePoint

class DeadKeyCombiner {
    private var deadKeyCode: Int? = null

    /**
     * @return null for a dead key, otherwise the character composed with the previous dead key, or the event's code point
     */
    fun consume(event: KeyEvent): Int? {
        val codePoint = event.utf16CodePoint
        // The COMBINING_ACCENT bit marks a dead key. The mask keeps only the accent, which is held
        // for the next key.
        if ((codePoint and KeyCharacterMap.COMBINING_ACCENT) != 0) {
            // this is a dead key
            deadKeyCode = codePoint and KeyCharacterMap.COMBINING_ACCENT_MASK
            return null
        }
        val deadKeyCode = this.deadKeyCode
        return if (deadKeyCode != null) {
            this.deadKeyCode = null
            // getDeadChar returns 0 when the pair cannot combine. The plain code point is then
            // returned and the accent is dropped.
            KeyCharacterMap.getDeadChar(deadKeyCode, codePoint).takeIf { it != 0 } ?: codePoint
        } else {
            codePoint
        }
    }
}
