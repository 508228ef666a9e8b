package com.atlassian.mobilekit.components.util

import androidx.compose.ui.Modifier

/**
 * This modifier followed by [modifier] when [condition] holds, else this modifier alone.
 */
fun Modifier.thenIf(condition: Boolean, modifier: Modifier): Modifier = if (condition) then(modifier) else this

/**
 * This modifier followed by the one [block] makes from [value] when there is a value.
 */
fun <T> Modifier.thenNotNull(value: T?, block: Modifier.(T) -> Modifier): Modifier =
    if (value != null) then(Modifier.block(value)) else this
