/*
 * Plain holder that implements EditorStateConfig. Every field defaults to null except plugins,
 * which defaults to an empty list, and selection is the only mutable field.
 */
package com.atlassian.mobilekit.editor

import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.state.EditorStateConfig
import com.atlassian.prosemirror.state.Plugin
import com.atlassian.prosemirror.state.Selection

class EditorStateConfigImpl(
    override val schema: Schema? = null,
    override val doc: Node? = null,
    override var selection: Selection? = null,
    override val storedMarks: List<Mark>? = null,
    override val plugins: List<Plugin<*>> = emptyList()
) : EditorStateConfig
