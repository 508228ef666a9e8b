package com.atlassian.mobilekit.components.table

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties

import com.atlassian.mobilekit.components.grid.CellPlacementInfo

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
@Suppress("ComposableLambdaParameterPosition")
fun TableDropdownMenu(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onDismiss: () -> Unit,
    placement: CellPlacementInfo,
    items: List<TableMenuItem>
) {
    // Null when no handler is provided; clicks then still run the action and close the menu.
    val eventHandler = LocalTableEventHandler.current
    val scope = rememberCoroutineScope()
    DropdownMenu(
        expanded = expanded,
        // Dismiss the menu after a short delay instead of immediately.
        onDismissRequest = {
            scope.launch {
                // If composition is left within 100 ms, the scope is cancelled and onDismiss never
                // runs.
                delay(100L)
                onDismiss()
            }
        },
        modifier = modifier,
        properties = PopupProperties(
            dismissOnClickOutside = true
        )
    ) {
        items.forEach {
            // Reports the click, runs the action, then dismisses with no delay. The title doubles
            // as the item constant the handler receives.
            DropdownMenuItem(
                onClick = {
                    eventHandler?.onTableMenuItemClicked(placement, it.title)
                    it.action(placement)
                    onDismiss()
                }
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp),
                    text = it.title
                )
                Icon(
                    // Icon is sized to match a 24sp font size.
                    modifier = with(LocalDensity.current) {
                        // The conversion uses the font scale, so the icon grows with the user's
                        // text size.
                        Modifier.size(24.sp.toDp())
                    },
                    painter = it.iconPainter,
                    contentDescription = null
                )
            }
        }
    }
}
