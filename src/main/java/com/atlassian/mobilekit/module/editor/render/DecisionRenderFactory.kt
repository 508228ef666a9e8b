/*
 * Builds type renders through the supplied creator function and wraps text that begins with a
 * decision marker in a decision node.
 */
package com.atlassian.mobilekit.module.editor.render

import android.text.Spanned
import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.adf.builder.ParagraphBuilder
import com.atlassian.mobilekit.module.actions.DecisionMarkerSpan
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.RenderFactory

class DecisionRenderFactory(
    private val creatorFunction: (BaseRenderer) -> TypeRender
) : RenderFactory {

    override fun createTypeRender(config: BaseRenderer): TypeRender = creatorFunction(config)

    override fun wrapContentIfNeeded(
        spanned: Spanned,
        builder: DocumentBuilder
    ): ParagraphBuilder<DocumentBuilder>? {
        // Uses the first marker at offset zero; with none the result is null. Both ids must be set
        // on that marker, because a null one throws a NullPointerException here.
        return spanned.getSpans(0, 0, DecisionMarkerSpan::class.java)
            ?.firstOrNull()
            ?.let { builder.decision(it.listLocalId!!, it.localId!!) }
    }
}
