package com.atlassian.jira.infrastructure.compose.ui.bottomsheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

/**
 * The corner radius, in dp, of a bottom sheet's top corners.
 */
const val BOTTOM_SHEET_CORNER_RADIUS = 28f

/**
 * The surface of a bottom sheet's content; the content gets the padding of the system bars and a
 * way to dismiss the sheet.
 */
@Composable
fun BottomSheetContainer(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(topStart = BOTTOM_SHEET_CORNER_RADIUS.dp, topEnd = BOTTOM_SHEET_CORNER_RADIUS.dp),
    backgroundColor: Color = JiraTheme.colors.surface,
    content: @Composable (innerPadding: PaddingValues, dismiss: () -> Unit) -> Unit
) {
    Surface(
        modifier = modifier.fillMaxSize(),
        shape = shape,
        color = backgroundColor
    ) {
        content(WindowInsets.systemBars.asPaddingValues(), onDismiss)
    }
}
