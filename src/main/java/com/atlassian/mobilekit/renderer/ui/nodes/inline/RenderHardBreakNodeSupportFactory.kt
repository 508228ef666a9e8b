/*
 * Returns RenderHardBreakNodeSupport for every hard-break node, without reading the node itself.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import com.atlassian.mobilekit.adf.schema.nodes.HardBreak

class RenderHardBreakNodeSupportFactory : RenderInlineItemFactory<HardBreak> {
    override fun create(node: HardBreak): InlineNodeRender<HardBreak> = RenderHardBreakNodeSupport
}
