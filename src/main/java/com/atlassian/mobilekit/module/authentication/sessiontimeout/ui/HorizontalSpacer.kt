package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty space of [size] between two items of a row. */
@Composable
internal fun HorizontalSpacer(size: Dp) {
    Spacer(modifier = Modifier.width(size))
}
