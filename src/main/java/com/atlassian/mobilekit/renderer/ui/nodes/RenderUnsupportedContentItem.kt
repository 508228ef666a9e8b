/*
 * Renders a block the schema could not recognise as a placeholder card inside the document. The
 * class wraps an UnsupportedBlock and reads its node name and JSON text once, when it is
 * constructed. Its Decorator draws a rounded box with a dashed border, a centred title naming the
 * node, and a help icon. Taps on the icon flip two pieces of local state that fade in or out
 * either an explanatory note or the raw JSON of the node.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.adf.schema.nodes.UnsupportedBlock
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.module.atlaskit.R as AtlaskitR
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.utils.scale
import com.atlassian.prosemirror.model.Node

class RenderUnsupportedContentItem(
    override val item: UnsupportedBlock,
    override val mapFunction: (Node) -> UITextItem<*>
) : UITextItem<UnsupportedBlock> {

    /**
     * A missing name becomes an empty string, so the title format string still gets its argument.
     */
    private val originalNodeName = item.originalNodeName ?: ""
    /**
     * Serialised once per item instance, not on every recomposition, and shown as it is in the
     * raw-content section.
     */
    private val originalRawContent = item.toJSON().toString()

    /**
     * Supplies the default space above the card; Decorator applies it through topPadding() as the
     * outermost padding.
     */
    @Composable
    override fun defaultTopPadding() = 10.dp

    @Composable
    override fun Decorator(content: @Composable (UITextItem<*>) -> Unit) {
        // Width and dash lengths are raw pixels, not dp, so the border looks thinner on denser
        // screens. The pattern is 5 px drawn, then 5 px skipped, starting at phase 0.
        val stroke = Stroke(
            width = 2f,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f), 0f)
        )
        val dashedBorderColor = AtlasTheme.colors.renderer.core.unsupportedContentDashedLine
        val backgroundColor = AtlasTheme.colors.table.headerBackground
        val fontTitle =
            stringResource(id = R.string.editor_unsupported_content_blocknode, originalNodeName)
        val fontDetail = stringResource(id = R.string.editor_unsupported_content_detail)
        // Both toggles start hidden and live in this composition through remember, not in the
        // item. They change independently, so the note and the JSON can both be open at once.
        var fontDetailOn by remember { mutableStateOf(false) }
        var rawContentOn by remember { mutableStateOf(false) }
        val paragraphNormal = AtlasTheme.textStyles.renderer.paragraphNormal.scale(0.875f)
        // Modifier order matters here. The top padding sits outside the drawn box. The background
        // and border cover the full width, including the 16/12 dp inner padding. The selection
        // highlight uses the same 4 dp corner shape as the drawn box.
        Column(
            modifier = Modifier
                .padding(top = topPadding())
                .fillMaxWidth()
                .drawBehind {
                    // The fill is drawn before the stroke, so the dashed border paints on top of
                    // the background rather than being hidden by it.
                    val radius = 4.dp.toPx();
                    drawRoundRect(
                        color = backgroundColor,
                        cornerRadius = CornerRadius(radius)
                    )
                    drawRoundRect(
                        color = dashedBorderColor,
                        cornerRadius = CornerRadius(radius),
                        style = stroke
                    )
                }
                .nodeSelection(RoundedCornerShape(4.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the title take all the row width left after the 24 dp icon and
                // its 8 dp of padding on each side.
                Text(
                    text = fontTitle,
                    modifier = Modifier
                        .weight(1f),
                    textAlign = TextAlign.Center,
                    style = paragraphNormal

                )
                // Tap shows the detail text, double tap shows the raw node JSON
                Image(
                    painter = painterResource(id = AtlaskitR.drawable.ak_question_circle),
                    contentDescription = stringResource(R.string.unsupported_content_icon),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(24.dp)
                        .combinedClickable(
                            onDoubleClick = { rawContentOn = !rawContentOn },
                            onClick = { fontDetailOn = !fontDetailOn }
                        )
                )
            }
            // Fades the explanatory note in and out when a single tap flips fontDetailOn.
            AnimatedVisibility(fontDetailOn, enter = fadeIn(), exit = fadeOut()) {
                Text(
                    text = fontDetail,
                    modifier = Modifier.padding(vertical = 8.dp),
                    textAlign = TextAlign.Center,
                    style = paragraphNormal
                )
            }
            // A double tap flips rawContentOn. The JSON is set in a monospace copy of the same
            // scaled paragraph style and is not centred.
            AnimatedVisibility(rawContentOn, enter = fadeIn(), exit = fadeOut()) {
                Text(
                    text = originalRawContent,
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = paragraphNormal.copy(fontFamily = FontFamily.Monospace)
                )
            }
        }
    }

    companion object

}
