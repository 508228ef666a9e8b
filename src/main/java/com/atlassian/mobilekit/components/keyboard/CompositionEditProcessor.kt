/*
 * Wraps one Compose EditProcessor. reset loads a value and an input session, and apply then runs
 * keyboard edit commands against that same buffer.
 */
package com.atlassian.mobilekit.components.keyboard

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession

open class CompositionEditProcessor {

    private val editProcessor = EditProcessor()

    open fun reset(value: TextFieldValue, textInputSession: TextInputSession?) {
        editProcessor.reset(value, textInputSession)
    }

    /**
     * Runs the commands in order and returns the buffer as it stands after the last one.
     */
    open fun apply(editCommands: List<EditCommand>): TextFieldValue {
        return editProcessor.apply(editCommands)
    }
}
