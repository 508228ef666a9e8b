/*
 * Sentinel for "no row selected", shared by the popup and adapters.
 */
@file:JvmName("PopupListValueSelectorKt")

package com.atlassian.android.jira.core.features.board.completesprint.board

const val NO_POSITION = -1
