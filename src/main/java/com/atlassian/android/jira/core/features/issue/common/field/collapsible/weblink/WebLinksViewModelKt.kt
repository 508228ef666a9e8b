/*
 * Debounce delay in milliseconds applied before validating typed URLs.
 */
@file:JvmName("WebLinksViewModelKt")

package com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink

internal const val URL_DEBOUNCE = 500L
