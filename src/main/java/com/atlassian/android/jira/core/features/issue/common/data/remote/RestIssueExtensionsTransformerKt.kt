/*
 * Top-level helpers that turn glance status strings into GlanceStatus values and lozenge
 * appearances, and that join a base URL with an icon path.
 */
@file:JvmName("RestIssueExtensionsTransformerKt")

package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.GlanceStatus
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView

/**
 * Any unrecognised string falls back to DEFAULT, the same as "default".
 */
internal fun lozengeAppearance(appearance: String) = when (appearance) {
    "success" -> LozengeView.Appearance.SUCCESS
    "inprogress" -> LozengeView.Appearance.IN_PROGRESS
    "new" -> LozengeView.Appearance.NEW
    "moved" -> LozengeView.Appearance.MOVED
    "removed" -> LozengeView.Appearance.REMOVED
    "default" -> LozengeView.Appearance.DEFAULT
    else -> LozengeView.Appearance.DEFAULT
}

/**
 * A null label gives None whatever the type. A lozenge with a null value type gets the DEFAULT
 * appearance. An unknown type gives None.
 */
internal fun glanceStatus(
    type: String?,
    label: String?,
    valueType: String?
): GlanceStatus =
    if (label == null) {
        GlanceStatus.None
    } else when (type) {
        "icon" -> GlanceStatus.Icon(label)
        "badge" -> GlanceStatus.Badge(label)
        "lozenge" -> GlanceStatus.Lozenge(label, lozengeAppearance(valueType ?: "default"))
        else -> GlanceStatus.None
    }

/**
 * The two strings are joined with no separator added; a null iconUrl gives null.
 */
internal fun getIconUrl(baseUrl: String, iconUrl: String?): String? = iconUrl?.let {
    baseUrl + it
}
