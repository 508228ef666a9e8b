/*
 * Draws an embed card node as a rounded, bordered, shadowed box and places a block card inside it.
 * The box width follows the node's width attribute. The card gets the URL and any data already
 * loaded for this node in the current editor state. If no editor state is provided, the card is
 * still drawn, with null data.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.nodes.EmbedCard
import com.atlassian.mobilekit.adf.schema.nodes.EmbedCardNodeSupport
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.utils.SmartCardFetchData
import com.atlassian.prosemirror.model.Node
import kotlin.math.max

class RenderEmbedCardItem(
    override val item: EmbedCard,
    override val mapFunction: (Node) -> UITextItem<*>,
) : CardRenderer(), UITextItem<EmbedCard> {

    @SuppressLint("UnnecessaryComposedModifier")
    @Composable
    override fun Decorator(
        content: @Composable (UITextItem<*>) -> Unit,
    ) {
        // Loaded data is keyed by the node's id. The safe calls make cardData null when there is
        // no editor state in composition or it has no loaded data.
        val cardData = LocalAdfEditorState.current?.nodesLoadedData?.get(item.nodeId)

        val shape = RoundedCornerShape(4.dp)
        // Padding comes first, so the gap sits outside the border and shadow. The clip uses the
        // same shape after the border, so content stays inside the rounded corners. Width example:
        // width 50 gives a fraction of 0.5, while width 20 gives 0.2, which is raised to 0.33.
        val modifier = Modifier
            .padding(vertical = 4.dp)
            .testTag(EmbedCardNodeSupport.name)
            .nodeSelection(shape)
            .shadow(8.dp, spotColor = Color.Transparent)
            .border(1.dp, AtlasTheme.colors.editor.core.codeBlockGutterBackground, shape)
            .clip(shape)
            // width is a percentage of the available width, never less than a third
            .fillMaxWidth(fraction = max(item.width.toDouble() / 100, 0.33).toFloat())

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Loaded data of any type other than SmartCardFetchData is passed as null, so only the
            // URL reaches the card.
            BlockCardInternal(cardData as? SmartCardFetchData, item.url)
        }
    }

    companion object
}
