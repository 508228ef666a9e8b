/*
 * Factory that turns every node it is asked for into an UnsupportedContentRender bound to the
 * given renderer.
 */
package com.atlassian.mobilekit.renderer.core

import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.render.UnsupportedContentRender

object UnsupportedContentFactory : RenderFactory {

    override fun createTypeRender(config: BaseRenderer): TypeRender =
        UnsupportedContentRender(config)
}
