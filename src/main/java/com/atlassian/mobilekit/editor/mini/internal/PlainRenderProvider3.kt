/*
 * Singleton factory function that wraps any BaseRenderer in a new PlainRender, keeping no state
 * between calls.
 */
package com.atlassian.mobilekit.editor.mini.internal

import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.PlainRender

internal object PlainRenderProvider3 : (BaseRenderer) -> TypeRender {
    override fun invoke(renderer: BaseRenderer): TypeRender = PlainRender(renderer)
}
