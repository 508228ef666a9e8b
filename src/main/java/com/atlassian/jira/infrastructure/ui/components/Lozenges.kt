/*
 * Gives a Material chip the text and background colours of a lozenge appearance.
 */
package com.atlassian.jira.infrastructure.ui.components

import androidx.core.content.ContextCompat

import com.atlassian.mobilekit.module.atlaskit.components.BaseAppearance
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import com.google.android.material.chip.Chip

/**
 * Colours the chip as a lozenge of the appearance.
 */
fun Chip.setLozengeAppearance(appearance: LozengeView.Appearance) {
    // textColor is a colour resource, so it is resolved against the chip's own context.
    setTextColor(ContextCompat.getColor(context, appearance.textColor))
    // Only the colour of the created background is kept. The chip's own shape is left as it is.
    chipBackgroundColor = appearance.createBackground(context, BaseAppearance.Shape(0f)).color
}
