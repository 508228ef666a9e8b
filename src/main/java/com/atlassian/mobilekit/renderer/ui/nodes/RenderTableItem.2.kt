package com.atlassian.mobilekit.renderer.ui.nodes

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.adf.schema.nodes.TableRow
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.utils.ColorUtils
import com.atlassian.prosemirror.model.Node

@Composable
fun HorizontalScrollContainer(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    val scrollableState = rememberScrollState()

    // fillMaxWidth comes before horizontalScroll, so the box spans the available width while its
    // content may be wider and scroll. propagateMinConstraints makes the content at least as wide
    // as the viewport.
    Box(
        modifier = modifier.fillMaxWidth().horizontalScroll(scrollableState),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true,
        content = content
    )
}

@SuppressLint("SuspiciousModifierThen")
@Composable
internal fun Modifier.onVisibilityChange(
    table: Table,
    onEnterViewport: () -> Unit,
    onExitViewport: () -> Unit
): Modifier {
    // Keyed on nodeId, so a different table starts hidden and gets its own enter callback.
    val isVisible = remember(table.nodeId) { mutableStateOf(false) }
    val context = LocalContext.current
    // Computed once and never re-read; the display size in pixels, anchored at 0,0, is compared
    // against window coordinates.
    val screenBound = remember {
        val displayMetrics = run {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let { windowManager ->
                DisplayMetrics().let { displayMetrics ->
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    displayMetrics
                }
            }
        }

        Rect(
            left = 0f,
            top = 0f,
            right = displayMetrics.widthPixels.toFloat(),
            bottom = displayMetrics.heightPixels.toFloat()
        )
    }
    // Rebuilt when the callbacks change, so the latest lambdas are the ones invoked.
    val calculateVisibility = remember(isVisible, onEnterViewport, onExitViewport) {
        { coordinates: LayoutCoordinates ->
            val tableRect = coordinates.boundsInWindow()
            // Callbacks fire only on a change of state, not on every layout pass.
            if (screenBound.overlaps(tableRect) && !isVisible.value) {
                isVisible.value = true
                onEnterViewport()
            } else if (!screenBound.overlaps(tableRect) && isVisible.value) {
                isVisible.value = false
                onExitViewport()
            }
        }
    }
    return this.then(onGloballyPositioned(calculateVisibility))
}

/**
 * Any parse failure yields null rather than throwing.
 */
internal fun String.parseColor(): Color? = try {
    ColorUtils.toColor(this)
} catch (e: Exception) {
    println("Can't parse color: $this")
    null
}

/**
 * Produces one list of cells per row; an empty table gives an empty list. Every child must be a
 * TableRow and every row child a TableCell, or the cast throws.
 */
fun prepareTable(
    table: Table,
    mapFunction: (Node) -> UITextItem<*>
) = buildList {
    table.forEach { row, _, _ ->
        add(
            buildList {
                (row as TableRow).forEach { cellNode, _, _ ->
                    val cell = cellNode as TableCell
                    add(RenderTableCellItem(cell, mapFunction))
                }
            }
        )
    }
}
