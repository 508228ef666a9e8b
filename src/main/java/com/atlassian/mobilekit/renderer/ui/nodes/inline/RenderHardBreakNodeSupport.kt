/*
 * Renders a hard break as a single newline character appended to the inline annotated text,
 * ignoring the node's data.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.atlassian.mobilekit.adf.schema.nodes.HardBreak

internal object RenderHardBreakNodeSupport : InlineNodeRender<HardBreak> {

    @Composable
    override fun toAnnotatedString(node: HardBreak, data: Any?): AnnotatedString = buildAnnotatedString {
        append("\n")
    }

}
