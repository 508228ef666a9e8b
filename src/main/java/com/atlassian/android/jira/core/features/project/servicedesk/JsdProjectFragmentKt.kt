/*
 * String keys and a tag shared across the project fragment code, published under the multifile
 * class JsdProjectFragmentKt.
 */
@file:JvmName("JsdProjectFragmentKt")
@file:JvmMultifileClass

package com.atlassian.android.jira.core.features.project.servicedesk

internal const val PROJECT_INFO = "PROJECT_INFO"

internal const val QUEUE_IDENTIFIER = "QUEUE_IDENTIFIER"

const val ANALYTICS_STACKTRACE = "ANALYTICS_STACKTRACE"

internal const val QUEUE_PICKER_DIALOG_FRAGMENT = "QUEUE_PICKER_DIALOG_FRAGMENT"
