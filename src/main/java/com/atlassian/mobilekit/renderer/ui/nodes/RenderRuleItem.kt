/*
 * Renders a horizontal-rule node as a themed divider line with no child content. The factory
 * supplies the divider options and the shared node-to-item mapping function.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.nodes.Rule
import com.atlassian.mobilekit.adf.schema.nodes.RuleNodeSupport
import com.atlassian.mobilekit.editor.DividerOptions
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

internal class RenderRuleItem(
    private val options: DividerOptions,
    override val item: Rule,
    override val mapFunction: (Node) -> UITextItem<*>
) : UITextItem<Rule> {
    /**
     * A rule holds no content, so it exposes no child items to render.
     */
    override val childrenItems: List<UITextItem<*>>
        get() = emptyList()

    @Composable
    override fun Decorator(content: @Composable() (UITextItem<*>.() -> Unit)) {
        // The content lambda is not called here because there are no children, so the divider is
        // the whole rendering.
        Divider(
            modifier = Modifier.nodeSelection(shape = RoundedCornerShape(4.dp))
                .padding(vertical = 16.dp)
                .background(AtlasTheme.colors.editor.core.divider)
                .fillMaxWidth(1f)
                .height(2.dp)
                .testTag(RuleNodeSupport.name)
        )
    }
}
