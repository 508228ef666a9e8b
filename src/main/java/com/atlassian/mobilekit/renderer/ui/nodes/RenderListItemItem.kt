/*
 * Renders one list item as a bullet image or a numbered marker, followed by the item's content,
 * using either a legacy Row layout or a Box layout depending on ListOptions.useLegacyDecorator.
 * Decorator reads the current ListStyle, falling back to ListStyle.DEFAULT, and the font scale,
 * draws the prefix for the style's type and nesting level, and then places the content. A numbered
 * marker is the item's position among its parent's children, found by identity, plus the parent's
 * "order" attribute, which defaults to 1. The marker size and its top padding grow with the font
 * scale.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.adf.schema.nodes.ListItem
import com.atlassian.mobilekit.adf.schema.nodes.ListItemNodeSupport
import com.atlassian.mobilekit.editor.ListOptions
import com.atlassian.mobilekit.editor.LocalParentNodeProvider
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

/**
 * Wraps one ADF list item. Decorator draws the marker and calls the supplied content lambda with
 * this item as its receiver.
 */
class RenderListItemItem(
    private val options: ListOptions,
    override val item: ListItem,
    override val mapFunction: (
        Node
    ) -> UITextItem<*>
) : UITextItem<ListItem> {

    /**
     * Places the prefix and the content side by side in a Row, so the content starts wherever the
     * prefix ends and no spacer has to be computed.
     */
    @Composable
    private fun LegacyDecorator(content: @Composable UITextItem<*>.() -> (Unit)) {
        val style = LocalListStyle.current ?: ListStyle.DEFAULT

        Row(
            Modifier
                .padding(4.dp)
                .semantics(true) {
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val fontScale = LocalDensity.current.fontScale
            // Scales the base bullet size by the user's font scale: at fontScale 1.5, markerSize
            // is 9dp and listPrefixSize is 19dp.
            val markerSize = (fontScale * BULLET_SIZE).dp
            val listPrefixSize = markerSize + 10.dp

            when (style.type) {
                ListType.BULLET -> {
                    Box(
                        modifier = Modifier
                            .padding(top = 8.dp * fontScale, end = 6.dp)
                            .widthIn(min = listPrefixSize),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = painterResource(
                                id = when (style.level) {
                                    NestLevel.PRIMARY -> R.drawable.ak_ne_bullet_primary
                                    NestLevel.SECONDARY -> R.drawable.ak_ne_bullet_secondary
                                    NestLevel.TERTIARY -> R.drawable.ak_ne_bullet_tertiary
                                }
                            ),
                            contentDescription = stringResource(
                                when (style.level) {
                                    NestLevel.PRIMARY -> R.string.editor_primary_bullet
                                    NestLevel.SECONDARY -> R.string.editor_secondary_bullet
                                    NestLevel.TERTIARY -> R.string.editor_tertiary_bullet
                                }
                            ),
                            modifier = Modifier
                                .size(markerSize)
                                .align(Alignment.CenterEnd),
                            colorFilter = ColorFilter.tint(getStyle().color)
                        )
                    }
                }
                else -> {
                    // Reads the start number from the parent's "order" attribute; a missing or
                    // non-Int value falls back to 1.
                    val start = (LocalParentNodeProvider.current?.item?.computeAttr("order") as? Int) ?: 1
                    // An item that is not found among its parent's children counts as index 0. For
                    // example, the third child of a list ordered from 5 gets 2 + 5 = 7.
                    val n = (numberedIndex() ?: 0) + start
                    @Suppress("DEPRECATION")
                    val text = when (style.level) {
                        NestLevel.PRIMARY -> "$n."
                        NestLevel.SECONDARY -> n.toCharacter() + "."
                        NestLevel.TERTIARY -> n.toRoman() + "."
                    }
                    // The "tnum" font feature selects tabular figures, so digits have equal widths
                    // and right-aligned numbers line up across items.
                    Text(
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .widthIn(min = listPrefixSize),
                        text = text,
                        textAlign = TextAlign.Right,
                        style = getStyle().copy(fontFeatureSettings = "tnum"),
                    )
                }
            }
            // The content lambda runs with this item as its receiver, so it renders this list
            // item's children.
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                content(this@RenderListItemItem)
            }
        }
    }

    @Composable
    override fun Decorator(content: @Composable UITextItem<*>.() -> (Unit)) {
        // The early return keeps the legacy layout and the Box layout from both rendering for the
        // same item.
        if (options.useLegacyDecorator) {
            LegacyDecorator(content)
            return
        }
        val style = LocalListStyle.current ?: ListStyle.DEFAULT
        val density = LocalDensity.current

        // The Box overlays the prefix and the content. The content is pushed right only by the
        // start padding spacerSize, so spacerSize must cover the prefix width or the text would
        // overlap the marker.
        Box(
            modifier = Modifier
                .testTag(ListItemNodeSupport.name)
                .padding(4.dp)
                .semantics(true) {
                },
            contentAlignment = Alignment.TopStart
        ) {
            val fontScale = density.fontScale
            val markerSize = (fontScale * BULLET_SIZE).dp
            val listPrefixSize = markerSize + 10.dp
            // default spacing between the list item number/bullet and the text
            var spacerSize = 6.dp + listPrefixSize

            if (style.type == ListType.BULLET) {
                renderBulletPrefix(fontScale, listPrefixSize, style, markerSize)
            } else {
                // Only the numbered path can widen the spacer, because a number's width depends on
                // its text while a bullet's width is fixed.
                spacerSize =
                    renderNumericPrefix(style, density, spacerSize, listPrefixSize)
            }

            // content, offset past the prefix
            Column(
                modifier = Modifier.padding(start = spacerSize),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content(this@RenderListItemItem)
            }
        }
    }

    /**
     * Draws the numbered marker and returns the start padding for the content: the larger of the
     * given spacerSize and an estimate of the marker text's width. Example at fontScale 1 with a
     * 16sp font and marker "12.": charSize is 16, the estimate is 3 × 16 / 1.68 ≈ 28.6dp, and the
     * default spacer is 6 + 6 + 10 = 22dp, so the method returns about 28.6dp.
     */
    @Composable
    private fun RenderListItemItem.renderNumericPrefix(
        style: ListStyle,
        density: Density,
        spacerSize: Dp,
        listPrefixSize: Dp,
    ): Dp {
        val start = (LocalParentNodeProvider.current?.item?.computeAttr("order") as? Int) ?: 1
        val n = (numberedIndex() ?: 0) + start
        @Suppress("DEPRECATION")
        val symbol = when (style.level) {
            NestLevel.PRIMARY -> "$n."
            NestLevel.SECONDARY -> n.toCharacter() + "."
            NestLevel.TERTIARY -> n.toRoman() + "."
        }
        val numericPrefixStyle = getStyle()
        Text(
            modifier = Modifier.widthIn(min = listPrefixSize),
            text = symbol,
            textAlign = TextAlign.Right,
            style = numericPrefixStyle.copy(fontFeatureSettings = "tnum")
        )

        // widen the spacer when the prefix text needs more room than the default spacing
        val charSize = with(density) { numericPrefixStyle.fontSize.toDp().value }
        // The length includes the trailing period, so "9." counts as 2 characters.
        val length = symbol.length

        // approximate character-width ratio per nesting level
        val ratio = when (style.level) {
            NestLevel.PRIMARY -> 1.68f
            NestLevel.SECONDARY -> 2.5f
            NestLevel.TERTIARY -> 2.75f
        }
        // A larger ratio gives a narrower estimate per character, so a deeper level needs a longer
        // symbol before the spacer widens.
        val numberSize = (length * charSize / ratio).dp
        return if (numberSize > spacerSize) numberSize else spacerSize
    }

    /**
     * Draws the bullet in a box at least listPrefixSize wide, with the image aligned to the box's
     * end so the bullet sits next to the text. Unlike the legacy version it has no end padding,
     * because the spacer computed in Decorator supplies the gap.
     */
    @Composable
    private fun renderBulletPrefix(
        fontScale: Float,
        listPrefixSize: Dp,
        style: ListStyle,
        markerSize: Dp
    ) {
        Box(
            modifier = Modifier
                .padding(top = 8.dp * fontScale)
                .widthIn(min = listPrefixSize),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(
                    id = when (style.level) {
                        NestLevel.PRIMARY -> R.drawable.ak_ne_bullet_primary
                        NestLevel.SECONDARY -> R.drawable.ak_ne_bullet_secondary
                        NestLevel.TERTIARY -> R.drawable.ak_ne_bullet_tertiary
                    }
                ),
                contentDescription = stringResource(
                    when (style.level) {
                        NestLevel.PRIMARY -> R.string.editor_primary_bullet
                        NestLevel.SECONDARY -> R.string.editor_secondary_bullet
                        NestLevel.TERTIARY -> R.string.editor_tertiary_bullet
                    }
                ),
                modifier = Modifier
                    .size(markerSize)
                    .align(Alignment.CenterEnd),
                colorFilter = ColorFilter.tint(getStyle().color)
            )
        }
    }

    /**
     * Returns this item's index among its parent's children, or null when there is no parent
     * provider or the item is not a child of it. It uses identity (===) rather than equality, so a
     * sibling with identical content cannot be matched in place of this item. The scan is linear
     * in the number of siblings and runs for every item.
     */
    @Composable
    private fun numberedIndex(): Int? {
        LocalParentNodeProvider.current?.item?.let {
            for (i in 0 until it.childCount)
                if (it.child(i) === item)
                    return i
        }
        return null
    }

    companion object {
        /**
         * Base marker size in dp, before it is scaled by fontScale.
         */
        const val BULLET_SIZE = 6f
    }
}
