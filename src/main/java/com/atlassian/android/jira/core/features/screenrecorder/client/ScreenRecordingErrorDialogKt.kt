/*
 * Annotation key and value marking the error message's contact-us link.
 */
@file:JvmName("ScreenRecordingErrorDialogKt")

package com.atlassian.android.jira.core.features.screenrecorder.client

internal const val ANNOTATION_KEY_PLACEHOLDER = "placeholder"

internal const val ANNOTATION_VALUE_CONTACT_US = "contact_us"
