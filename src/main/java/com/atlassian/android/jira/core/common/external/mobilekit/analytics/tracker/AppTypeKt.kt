/*
 * Picks AppType.Instant or AppType.Installed from isInstantApp(), and turns the chosen type into a
 * one-entry appType attribute map.
 */
@file:JvmName("AppTypeKt")

package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

import com.atlassian.android.jira.core.features.issue.view.AppTypeInfoProvider

val AppTypeInfoProvider.appType: AppType get() = if (isInstantApp()) AppType.Instant else AppType.Installed
fun AppType.asAttributes(): Map<String, Any> = mapOf("appType" to label)
