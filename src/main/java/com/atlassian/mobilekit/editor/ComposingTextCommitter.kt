/*
 * Commits a string as a function object: if the editor has an input session, it finishes composing
 * and commits the string through applyTextCommands.
 */
package com.atlassian.mobilekit.editor

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import com.atlassian.mobilekit.configuration.AdfExperiments

internal class ComposingTextCommitter(
    private val state: AdfEditorState,
    private val contentProcessor: AdfContentProcessor,
    private val adfExperiments: AdfExperiments,
) : (AnnotatedString) -> Boolean {
    override fun invoke(str: AnnotatedString): Boolean {
        if (state.inputSession != null) {
            // Finishing composition first makes the commit insert at the selection rather than
            // replace a composing region; position 1 puts the cursor after the text.
            applyTextCommands(
                contentProcessor,
                state,
                listOf(FinishComposingTextCommand(), CommitTextCommand(str, 1)),
                adfExperiments,
            )
        }
        // True is returned even without an input session, when nothing was applied.
        return true
    }
}
