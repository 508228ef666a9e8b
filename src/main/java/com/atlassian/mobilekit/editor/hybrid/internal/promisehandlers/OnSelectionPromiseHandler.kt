/*
 * Handles the "onSelection" promise from the hybrid bridge by keeping the raw arguments, parsing
 * them into an OnSelection and passing a non-null result to the toolbar view model. It then
 * resolves the promise with an empty JSON object. Any other name returns false without resolving.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.promisehandlers

import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import com.atlassian.mobilekit.editor.core.internal.OnSelection
import com.atlassian.mobilekit.hybrid.core.PromiseHandler
import com.atlassian.mobilekit.hybrid.core.internal.Parser

internal class OnSelectionPromiseHandler(
    private val toolbarVM: EditorToolbarVM,
    private val parser: Parser
) : PromiseHandler() {

    override val handlerName = "OnSelectionPromiseHandler"

    internal var latestPayload: String = ""

    override fun handlePromise(name: String, uuid: String, args: String): Boolean {
        return if (name == "onSelection") {
            // Stored before parsing, so it keeps the raw text even when parsing yields null.
            latestPayload = args
            val selection = parser.fromJson<OnSelection?>(args, OnSelection::class.java)
            if (selection != null) {
                toolbarVM.updateSelectionState(selection)
            }
            resolvePromise(uuid, "{}")
            true
        } else {
            false
        }
    }
}
