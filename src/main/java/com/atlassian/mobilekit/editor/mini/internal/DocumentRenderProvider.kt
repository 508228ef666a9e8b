/*
 * Singleton factory function that builds a new EditorLightView.DocumentRender for each
 * BaseRenderer it is given.
 */
package com.atlassian.mobilekit.editor.mini.internal

import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

internal object DocumentRenderProvider : (BaseRenderer) -> TypeRender {
    override fun invoke(renderer: BaseRenderer): TypeRender = EditorLightView.DocumentRender(renderer)
}
