@file:JvmName("AdfEditorStateKt")

package com.atlassian.mobilekit.editor

import androidx.compose.runtime.compositionLocalOf
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.prosemirror.state.PMEditorState
import com.atlassian.prosemirror.state.Transaction

/**
 * Null when no editor state is provided higher in the composition.
 */
val LocalAdfEditorState = compositionLocalOf<AdfEditorState?> { null }

/**
 * Transaction builder block that sets active [AdfEditorState.pmState] to the given transaction.
 * */
fun AdfEditorState.applyTransaction(block: Transaction.() -> Unit) {
    this.pmState = pmState.applyTransaction(block)
}

/**
 * Same as [AdfEditorState.applyTransaction], with the state passed in.
 */
@JvmName("applyTransactionOn")
fun applyTransaction(state: AdfEditorState, block: Transaction.() -> Unit) = state.applyTransaction(block)

/**
 * Transaction builder block that returns given state with applied transaction.
 * */
fun PMEditorState.applyTransaction(block: Transaction.() -> Unit): PMEditorState {
    val tr = tr
    // An exception from block is logged and recorded on the transaction rather than thrown. The
    // transaction is then skipped and the state returned unchanged.
    try {
        block(tr)
    } catch (e: Exception) {
        Sawyer.e("PMEditorState", e, "Failed to apply a transaction, skipping transaction")
        tr.error = e
        return this
    }
    return apply(tr)
}
