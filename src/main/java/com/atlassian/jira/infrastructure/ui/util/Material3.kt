package com.atlassian.jira.infrastructure.ui.util

import android.content.Context

import androidx.appcompat.view.ContextThemeWrapper

import com.atlassian.jira.infrastructure.ui.R

/**
 * Wraps the context in the Material 3 theme overlay, so that Material 3 widgets and attributes
 * resolve in it; with [swapColorToM3] the overlay also puts the Material 3 colours in place of the
 * theme's own.
 */
fun Context.asMaterial3(swapColorToM3: Boolean = false): Context = ContextThemeWrapper(
    this,
    if (swapColorToM3) R.style.ThemeOverlay_Jira_M3_Colors else R.style.ThemeOverlay_Jira_M3
)

@JvmName("asMaterial3Plain")
fun asMaterial3(context: Context, swapColorToM3: Boolean = false): Context = context.asMaterial3(swapColorToM3)
