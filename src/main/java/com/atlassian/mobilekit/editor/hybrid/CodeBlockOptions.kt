/*
 * Turns the code block edit and copy switches into named editor capability flags.
 */
package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

data class CodeBlockOptions(
    private val enableEdit: Boolean = true,
    private val enableCopy: Boolean = false
) : Serializable {

    /**
     * enableEdit feeds both the language options and the delete entries, so those two are always
     * on or off together.
     */
    internal fun enabledCapabilities(): Map<String, Boolean> = mapOf(
        "editor.codeBlock.languageOptions" to enableEdit,
        "editor.codeBlock.copy" to enableCopy,
        "editor.codeBlock.delete" to enableEdit
    )
}
