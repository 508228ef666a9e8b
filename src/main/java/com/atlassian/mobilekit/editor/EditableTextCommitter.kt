/*
 * Commits a string as a function object, only when the state is both editable and enabled. It then
 * finishes composing and commits the string with the cursor after it, returning true. Otherwise
 * nothing is applied and it returns false.
 */
package com.atlassian.mobilekit.editor

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import com.atlassian.mobilekit.configuration.AdfExperiments

internal class EditableTextCommitter(
    private val state: AdfEditorState,
    private val contentProcessor: AdfContentProcessor,
    private val adfExperiments: AdfExperiments,
) : (AnnotatedString) -> Boolean {
    override fun invoke(str: AnnotatedString): Boolean {
        return if (state.editable && state.enabled) {
            applyTextCommands(
                contentProcessor,
                state,
                listOf(FinishComposingTextCommand(), CommitTextCommand(str, 1)),
                adfExperiments,
            )
            true
        } else {
            false
        }
    }
}
