/*
 * Every placeholder node gets the same shared renderer object, whatever the node holds.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import com.atlassian.mobilekit.adf.schema.nodes.Placeholder

class RenderPlaceholderNodeSupportFactory : RenderInlineItemFactory<Placeholder> {
    override fun create(node: Placeholder) = RenderPlaceholderNodeSupport
}
