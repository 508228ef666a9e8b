/*
 * Holds one picker row: the selection it stands for, its title, and an optional badge count with
 * its style.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.mobilekit.module.atlaskit.components.BadgeView

internal data class PickerModel(
    val selection: JsdSelection,
    val title: String,
    val count: Int? = null,
    val appearance: BadgeView.Appearance = BadgeView.Appearance.DEFAULT
)
