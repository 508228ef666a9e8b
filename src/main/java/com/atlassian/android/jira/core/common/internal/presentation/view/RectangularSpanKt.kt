/*
 * Constants for RectangularSpan: the text scale factor and the stroke-width divisor.
 */
@file:JvmName("RectangularSpanKt")

package com.atlassian.android.jira.core.common.internal.presentation.view

internal const val TEXT_SIZE_PERCENTAGE = 0.85

internal const val WIDTH_DIVIDER = 4
