/*
 * Builds type renders through the supplied creator function and wraps text that begins with an
 * action marker in an action node.
 */
package com.atlassian.mobilekit.module.editor.render

import android.text.Spanned
import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.adf.builder.ParagraphBuilder
import com.atlassian.mobilekit.module.actions.ActionMarkerSpan
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.RenderFactory

class ActionRenderFactory(
    private val creatorFunction: (BaseRenderer) -> TypeRender
) : RenderFactory {

    override fun createTypeRender(config: BaseRenderer): TypeRender = creatorFunction(config)

    override fun wrapContentIfNeeded(
        spanned: Spanned,
        builder: DocumentBuilder
    ): ParagraphBuilder<DocumentBuilder>? {
        // Only the first marker found at offset zero is used, and its state and ids are passed to
        // the builder; with no marker the result is null and no wrapper is added.
        return spanned.getSpans(0, 0, ActionMarkerSpan::class.java)
            ?.firstOrNull()
            ?.let { builder.action(it.actionState, it.listLocalId, it.localId) }
    }
}
