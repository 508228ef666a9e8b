package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type

/**
 * Builds a document from its top-level nodes.
 */
class DocumentBuilder : Builder<DocumentBuilder> {
    private val document = Content.emptyContent()

    override fun content(content: Content): DocumentBuilder {
        document.addContent(content)
        return this
    }

    fun paragraph(): ParagraphBuilder<DocumentBuilder> = ParagraphBuilder(this)

    fun mediaGroup(): MediaBuilder<DocumentBuilder> = MediaBuilder(this)

    /**
     * A task item of [state] in a task list of its own.
     */
    fun action(state: ActionState, listLocalId: String?, localId: String?): ParagraphBuilder<DocumentBuilder> =
        ParagraphBuilder(
            this,
            Type.TASKITEM,
            mapOf("localId" to localId, "state" to state.label),
            Content(Type.TASKLIST).apply { addAttr("localId", listLocalId) }
        )

    /**
     * A decided decision item in a decision list of its own.
     */
    fun decision(listLocalId: String, localId: String): ParagraphBuilder<DocumentBuilder> =
        ParagraphBuilder(
            this,
            Type.DECISIONITEM,
            mapOf("localId" to localId, "state" to "DECIDED"),
            Content(Type.DECISIONLIST).apply { addAttr("localId", listLocalId) }
        )

    fun build(): Content = document
}
