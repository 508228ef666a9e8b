/*
 * View helpers for the feature flag editor: one colours a reason chip by its evaluation reason,
 * and one returns the EditText inside a TextInputLayout. getInputField throws if the layout has no
 * EditText.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui.extensions

import android.widget.EditText
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.R
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout

/**
 * Extensions for [Chip]
 */
internal fun Chip.setChipBackgroundColorFrom(reason: EvaluationReason) {
    // Overrides show yellow, errors red, and every other reason grey.
    when (reason) {
        is EvaluationReason.Override -> {
            setChipBackgroundColorResource(R.color.fx3_material_200_yellow)
        }
        is EvaluationReason.Error -> {
            setChipBackgroundColorResource(R.color.fx3_material_200_red)
        }
        else -> {
            setChipBackgroundColorResource(R.color.fx3_material_200_grey)
        }
    }
}

/**
 * Extensions for [TextInputLayout]
 */
internal fun TextInputLayout.getInputField(): EditText = run { editText!! }
