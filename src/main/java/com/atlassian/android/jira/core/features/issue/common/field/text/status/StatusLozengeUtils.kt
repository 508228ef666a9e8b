package com.atlassian.android.jira.core.features.issue.common.field.text.status

import com.atlassian.mobilekit.module.atlaskit.components.LozengeView

fun Status.asLozengeAppearance(): LozengeView.Appearance {
    // Any key other than "indeterminate" or "done", including unknown ones, falls back to DEFAULT,
    // just like "new".
    return when (category.key) {
        "new" -> LozengeView.Appearance.DEFAULT
        "indeterminate" -> LozengeView.Appearance.IN_PROGRESS
        "done" -> LozengeView.Appearance.SUCCESS
        else -> LozengeView.Appearance.DEFAULT
    }
}


fun LozengeView.bindStatus(status: Status) {
    text = status.name
    appearance = status.asLozengeAppearance()
}
