/*
 * Adds a divider by calling insertDivider on the supplied transaction.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.prosemirror.state.Transaction

object AddRuleMenuAction : AddMenuAction() {
    override fun addNode(transaction: Transaction) =
        transaction.insertDivider(false, null)
}
