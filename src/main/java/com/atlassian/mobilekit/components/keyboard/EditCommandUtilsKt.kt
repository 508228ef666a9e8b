/*
 * Turns a Compose edit command into a string that never holds the text carried by commit or
 * composing-text commands. For those two, only the text length and the cursor position are
 * printed. Each other listed command prints its own toString.
 */
@file:JvmName("EditCommandUtilsKt")

package com.atlassian.mobilekit.components.keyboard

import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand

/**
 * A command type outside the listed ones prints its full Java class name followed by empty
 * parentheses, so unknown commands still show which kind ran.
 */
internal fun editCommandToStringSafe(cmd: EditCommand): String =
    when (cmd) {
        is CommitTextCommand -> "CommitTextCommand(textLength=${cmd.text.length}, newCursorPosition=${cmd.newCursorPosition})"
        is SetComposingTextCommand -> "SetComposingTextCommand(textLength=${cmd.text.length}, newCursorPosition=${cmd.newCursorPosition})"
        is DeleteSurroundingTextCommand -> "$cmd"
        is DeleteSurroundingTextInCodePointsCommand -> "$cmd"
        is SetSelectionCommand -> "$cmd"
        is FinishComposingTextCommand -> "$cmd"
        is SetComposingRegionCommand -> "$cmd"
        is DeleteAllCommand -> "$cmd"
        else -> cmd::class.java.name + "()"
    }
