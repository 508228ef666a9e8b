/*
 * Renders color swatches either as a three-column staggered grid or as a single horizontal row,
 * and marks the selected swatch with a tick. ColorSelector reorders the list so the grid reads
 * down its columns, then passes it to ColorSelectorItems. ColorSelectorItems keeps the selection
 * in remembered state and draws each entry through the private ColorItem. A click updates that
 * state first and then reports the item to the caller, so the tick moves even when the caller does
 * nothing.
 */
package com.atlassian.editor.ui.colorSelector

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.fabric.common.isLight
import com.atlassian.mobilekit.fabric.shared.R

@Composable
public fun ColorSelector(
    modifier: Modifier = Modifier,
    colors: List<ColorItem>,
    selectedColor: Int = -1,
    onColorPicked: ((color: Int, name: String) -> Unit)? = null) {
    // Only this grid entry point reorders the colors. A null onColorPicked still lets clicks move
    // the tick.
    val sortedColors = colors.sortColors
    ColorSelectorItems(
        modifier = modifier,
        colors = sortedColors,
        staggeredLayout = true,
        selectedColor = selectedColor,
        onColorClicked = { item -> onColorPicked?.invoke(item.color, item.analyticsDescription) },
    )
}

@Composable
public fun ColorSelectorItems(
    modifier: Modifier = Modifier,
    colors: List<ColorItem>,
    staggeredLayout : Boolean = false,
    selectedColor: Int = -1,
    onColorClicked: (ColorItem) -> Unit) {
    // selectedColor only seeds this state on first composition. Because remember has no key,
    // passing a different selectedColor later does not move the tick.
    val currentColor = remember { mutableIntStateOf(selectedColor) }
    val clickListener: (item: ColorItem) -> Unit = { item ->
        currentColor.intValue = item.color
        onColorClicked(item) }
    if (staggeredLayout) {
        // Three fixed columns matches the column count that sortColors assumes.
        LazyVerticalStaggeredGrid(columns = StaggeredGridCells.Fixed(3), modifier = modifier) {
            items(colors) { item ->
                ColorItem(
                    item = item,
                    staggeredLayout = true,
                    currentColor = currentColor.intValue,
                    onTextColorPickerClicked = clickListener)
            }
        }
    } else {
        LazyRow{
            items(colors) { item ->
                ColorItem(
                    item = item,
                    staggeredLayout = false,
                    currentColor = currentColor.intValue,
                    onTextColorPickerClicked = clickListener)
            }
        }
    }
}

@Composable
private fun ColorItem(
    item: ColorItem,
    staggeredLayout: Boolean,
    currentColor: Int,
    onTextColorPickerClicked: (item: ColorItem) -> Unit) {
    val itemHeight = dimensionResource(R.dimen.color_picker_item_height)
    val padding = dimensionResource(R.dimen.color_picker_item_padding)

    // The test tag falls back to analyticsDescription when description is null. In a row, the
    // width equals itemHeight, so each swatch is square before padding.
    val modifier: Modifier = Modifier
        .testTag(item.description ?: item.analyticsDescription)
        .fillWidth(staggeredLayout, itemHeight)
        .height(itemHeight)
        .padding(padding)
    Column(
        modifier = modifier
            .clickable { onTextColorPickerClicked(item) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    1.dp,
                    if (item.borderColor != null) Color(item.borderColor) else AdsColorPalette.neutral300A,
                    RoundedCornerShape(dimensionResource(R.dimen.color_picker_corner_radius)))
                .background(Color(item.color), RoundedCornerShape(dimensionResource(R.dimen.color_picker_corner_radius))),
            contentAlignment = Alignment.TopStart) {
            // Selection is matched by color value, so two items with the same color both show a
            // tick.
            if (currentColor == item.color) {
                // Picks the dark tick on light swatches and the light tick otherwise, so the mark
                // contrasts with the fill.
                val imageResId = if (item.color.isLight()) R.drawable.ic_tick_dark else R.drawable.ic_tick
                Image(
                    painter = painterResource(imageResId),
                    contentDescription = item.description,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

// Reorders the colors so that a three-column grid shows them column by column.
private val List<ColorItem>.sortColors: List<ColorItem>
    get() {
        // For six items, gap is 2 and the output is c0,c2,c4,c1,c3,c5. The grid fills row by row,
        // so column 0 shows c0,c1, column 1 shows c2,c3 and column 2 shows c4,c5. Lists whose size
        // is not a multiple of three keep their order.
        return if (size % 3 == 0) {
            (0 until size).map { i ->
                val gap = size / 3
                get(i % 3 * gap + i / 3)
            }
        } else {
            this
        }
    }

/**
 * In the grid the swatch stretches to its cell. In a row it needs a fixed width, because a lazy
 * row gives no bounded width to fill.
 */
private fun Modifier.fillWidth(staggeredLayout: Boolean, width: Dp): Modifier =
    if (staggeredLayout) fillMaxWidth() else width(width)
