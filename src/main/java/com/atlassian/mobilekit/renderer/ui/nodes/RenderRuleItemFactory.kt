/*
 * Creates rule render items that carry the factory's current divider options; configure replaces
 * those options from the editor configuration.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Rule
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.DividerOptions
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

internal class RenderRuleItemFactory(
    private var options: DividerOptions
) : RenderItemFactory<Rule> {
    override fun create(
        node: Rule,
        mapFunction: (Node) -> UITextItem<*>
    ): RenderRuleItem = RenderRuleItem(options, node, mapFunction)

    /**
     * Items already created keep the options they were built with, so only later create calls see
     * the replaced value.
     */
    override fun configure(configuration: AdfEditorConfiguration) {
        options = configuration.dividerOptions
    }
}
