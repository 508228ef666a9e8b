/*
 * Maps a status to a lozenge appearance by its category key and binds that status onto a
 * LozengeView or a material Chip, so both widgets share one colour choice.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.status

import androidx.core.content.ContextCompat
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import com.google.android.material.chip.Chip

fun Status.asLozengeAppearance(): LozengeView.Appearance {
    // Any key other than the three listed, such as "undefined", falls back to DEFAULT, the same
    // look as "new".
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

/**
 * The chip shows the status as the lozenge does: its name, in its category's text colour.
 */
fun Chip.bindStatus(status: Status) {
    text = status.name
    // textColor is a colour resource id, so it is resolved against the chip's context before use.
    setTextColor(ContextCompat.getColor(context, status.asLozengeAppearance().textColor))
}
