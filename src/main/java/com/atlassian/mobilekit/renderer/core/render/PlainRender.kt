package com.atlassian.mobilekit.renderer.core.render

import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

/**
 * Renders a node as its children alone, with no styling or markers of its own.
 */
open class PlainRender(renderer: BaseRenderer) : TypeRender(renderer)
