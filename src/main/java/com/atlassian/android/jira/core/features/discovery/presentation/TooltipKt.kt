/*
 * Sets the JVM class name for this file's top-level declarations to TooltipKt.
 */
@file:JvmName("TooltipKt")

package com.atlassian.android.jira.core.features.discovery.presentation

private const val TAG = "Tooltip"
