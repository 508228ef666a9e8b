/*
 * A fixed-style heading label with no methods, so all of its setup runs once in init and the
 * caller only sets its text. The constructor wraps the context with asMaterial3. Init then gives
 * the view a fixed id, full-width layout params, padding from dimension resources and a small
 * label appearance in the theme's secondary text color, and marks it as an accessibility heading.
 */
package com.atlassian.android.jira.core.features.filter.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.getThemeResourceId
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.getThemeColor
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView

class FilterHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SecureTextView(asMaterial3(context), attrs, defStyleAttr) {

    private val horizontalPadding by dimenFor(R.dimen.filter_horizontal_padding)
    private val topPadding by dimenFor(R.dimen.filter_header_top_padding)
    private val bottomPadding by dimenFor(R.dimen.filter_header_bottom_padding)

    init {
        // Every instance gets this same id.
        id = R.id.my_work_header_v
        // Full width, height wraps the text; a parent adding the view with its own params replaces
        // these.
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The dimensions are floats, so toInt drops any fractional pixel; left and right both use
        // horizontalPadding.
        setPadding(horizontalPadding.toInt(), topPadding.toInt(), horizontalPadding.toInt(), bottomPadding.toInt())

        // The appearance is applied before setTextColor, so the explicit secondary color wins over
        // any color the appearance defines.
        setTextAppearance(getThemeResourceId(com.google.android.material.R.attr.textAppearanceLabelSmall))
        setTextColor(getThemeColor(android.R.attr.textColorSecondary))

        gravity = Gravity.CENTER_VERTICAL
        // Screen readers can then jump between these headings.
        ViewCompat.setAccessibilityHeading(this, true)
    }
}
