/*
 * Styles the read-only view of a body text field, keeping the inherited viewing setup and then
 * applying the body text size from a dimension resource.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.common

import android.util.TypedValue
import android.widget.TextView

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import javax.inject.Inject

open class BodyFieldDisplay @Inject constructor(account: Account) : StringFieldDisplay(account) {

    companion object {

        /**
         * Line spacing multiplier for the display of [BodyFieldDisplay], applied with [TextView.setLineSpacing].
         */
        private const val LINE_SPACING: Float = 1.4F
    }

    override fun configureViewingDisplay(display: TextView) {
        super.configureViewingDisplay(display)
        // This adds no extra spacing and multiplies line height by 1.4, the same value the parent
        // applies.
        display.setLineSpacing(0F, LINE_SPACING)
        // This runs after super, whose setTextAppearance would otherwise set the size. The
        // dimension is read in whole pixels, so COMPLEX_UNIT_PX applies it unscaled.
        display.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            display.resources.getDimensionPixelSize(R.dimen.field_view_text_size_body).toFloat()
        )
    }
}
