/*
 * Converts an Instant to a Joda DateTime at the same epoch millisecond.
 */
@file:JvmName("DateTimeProviderKt")

package com.atlassian.android.jira.core.presentation.utils

import kotlinx.datetime.Instant
import org.joda.time.DateTime

fun Instant.toDateTime() = DateTime(toEpochMilliseconds())
