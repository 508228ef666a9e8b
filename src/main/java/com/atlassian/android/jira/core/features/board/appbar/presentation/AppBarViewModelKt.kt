/*
 * True when the app bar state offers add column, complete sprint or a cover image setting.
 */
@file:JvmName("AppBarViewModelKt")

package com.atlassian.android.jira.core.features.board.appbar.presentation

internal val AppBarState.areMenuOptionsAvailable: Boolean
    get() = (addColumn.isMenuItemVisible
        || completesprint.isVisible
        || coverImageState != null)
