/*
 * Registers placeholder handling, with one input shortcut for each node type that can hold a
 * placeholder: paragraphs, headings, decision items and task items.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.DecisionItem
import com.atlassian.mobilekit.adf.schema.nodes.Heading
import com.atlassian.mobilekit.adf.schema.nodes.Paragraph
import com.atlassian.mobilekit.adf.schema.nodes.Placeholder
import com.atlassian.mobilekit.adf.schema.nodes.TaskItem
import com.atlassian.mobilekit.editor.actions.KeyboardShortcut

object PlaceholderEditableSupport : EditableSupport<Placeholder> {

    /**
     * This is a custom getter, so each read builds a new list of four shortcut instances.
     */
    override val shortcuts: List<KeyboardShortcut>
        get() = listOf(
            PlaceholderInputShortcut(Paragraph::class),
            PlaceholderInputShortcut(Heading::class),
            PlaceholderInputShortcut(DecisionItem::class),
            PlaceholderInputShortcut(TaskItem::class)
        )

}
