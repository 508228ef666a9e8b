package com.atlassian.jira.infrastructure.compose.util

import androidx.compose.runtime.Composable

/**
 * The content when the condition holds, or no content, for the optional slots of components.
 */
fun nullableComposable(condition: Boolean, content: @Composable () -> Unit): (@Composable () -> Unit)? =
    if (condition) content else null
