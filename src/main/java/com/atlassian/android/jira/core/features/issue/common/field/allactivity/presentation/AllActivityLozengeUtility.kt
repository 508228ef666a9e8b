/*
 * Styles a lozenge as the small grey tag used on all-activity rows, setting its text and either
 * showing it or removing it from the layout.
 */
package com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation

import android.view.View
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView

fun LozengeView.setAppearanceAllActivity(lozengeText: String, visible: Boolean) {
    setSize(LozengeView.LozengeSize.SMALL)
    appearance = LozengeView.Appearance.GREY
    text = lozengeText
    visibility = if (visible) View.VISIBLE else View.GONE
}
