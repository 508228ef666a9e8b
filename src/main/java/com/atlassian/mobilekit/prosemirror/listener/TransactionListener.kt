/*
 * ProseMirror plugin that passes each batch of applied transactions, with the resulting state, to
 * a callback.
 */
package com.atlassian.mobilekit.prosemirror.listener

import com.atlassian.prosemirror.state.PMEditorState
import com.atlassian.prosemirror.state.Plugin
import com.atlassian.prosemirror.state.Transaction

class TransactionListener(listener: (List<Transaction>, PMEditorState) -> Unit) :
    Plugin<Unit>(TransactionListenerSpec) {

    /**
     * Returning null means no transaction is appended, so the state is left unchanged.
     */
    override val appendTransaction: ((List<Transaction>, PMEditorState, PMEditorState) -> Transaction?)? = { transactions, _, newState ->
        listener(transactions, newState)
        null
    }
}
