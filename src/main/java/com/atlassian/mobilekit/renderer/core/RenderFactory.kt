/*
 * Defines how a TypeRender is created for a given renderer, plus an optional hook to wrap spanned
 * text in a paragraph builder.
 */
package com.atlassian.mobilekit.renderer.core

import android.text.Spanned
import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.adf.builder.ParagraphBuilder
import com.atlassian.mobilekit.module.renderer.core.TypeRender

interface RenderFactory {
    fun createTypeRender(config: BaseRenderer): TypeRender

    /**
     * The default returns null, meaning no paragraph wrapping; implementations override it to
     * supply a wrapping builder.
     */
    fun wrapContentIfNeeded(spanned: Spanned, builder: DocumentBuilder): ParagraphBuilder<DocumentBuilder>? = null

    companion object {
        // Builds a factory that delegates render creation to the given function
        operator fun invoke(creatorFunction: (BaseRenderer) -> TypeRender): RenderFactory = object : RenderFactory {
            override fun createTypeRender(config: BaseRenderer): TypeRender = creatorFunction(config)
        }
    }
}
