/*
 * Builds bullet-list render items: each create call pairs a BulletList node with the child-mapping
 * function in a new RenderBulletListItem.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.BulletList
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

internal object RenderBulletListItemFactory : RenderItemFactory<BulletList> {
    override fun create(node: BulletList, mapFunction: (Node) -> UITextItem<*>) =
        RenderBulletListItem(node, mapFunction)
}
