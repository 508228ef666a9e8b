/*
 * Builds the date node for the date menu item, with attributes holding today's date as UTC
 * midnight in epoch milliseconds.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.DateNodeSupport
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneOffset

object AddDateMenuAction : AddMenuAction() {

    /**
     * Replaces the selection with a date node for today's date (as UTC midnight)
     * and inserts a space after it.
     */
    override fun addNode(transaction: Transaction): Node {
        val timestamp = startOfDay()
        val result = transaction.doc.type.schema.run {
            node(
                DateNodeSupport.name, mapOf<String, Any>(
                    DateNodeSupport.attrsForDate(timestamp.toString())
                ),
                null
            )
        }
        transaction.replaceSelectionWith(result)
        transaction.insertText(" ")
        return result
    }

    /**
     * Takes the calendar day from CLOCK's zone but measures its midnight in UTC, so the result is
     * a multiple of 86,400,000, for example 1970-01-02 gives 86400000.
     */
    fun startOfDay(date: LocalDate = LocalDate.now(CLOCK)): Long =
        date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    /**
     * Read only when startOfDay is called without an explicit date.
     */
    private var CLOCK = Clock.systemDefaultZone()

}
