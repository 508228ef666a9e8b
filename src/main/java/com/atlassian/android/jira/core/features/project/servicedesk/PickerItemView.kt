/*
 * A full-width row that shows one picker entry's title and tints its background when selected. It
 * shows a count badge only when the model carries a count. Padding and colours come from theme
 * attributes and dimension resources, read when the view is built, and bind can be called again to
 * reuse the same row for another model.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewQueueItemViewBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.getAttributeValue
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor

/**
 * A picker item that shows a label and an optional count badge.
 */
internal class PickerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val selectedBg by themeAttributeColorFor(R.attr.selectedBg)
    private val verticalPadding by dimenFor(R.dimen.key_line_med)
    private val horizontalPadding by dimenFor(R.dimen.key_line)

    private val binding = ViewQueueItemViewBinding.inflate(layoutInflater, this)

    /**
     * Dimension values are floats, so toInt truncates them to whole pixels before use as padding;
     * the same value goes on both horizontal sides and on both vertical sides.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(
            horizontalPadding.toInt(),
            verticalPadding.toInt(),
            horizontalPadding.toInt(),
            verticalPadding.toInt()
        )
    }

    fun bind(model: PickerModel, isSelected: Boolean) {
        // Selected rows use the theme's selectedBg colour. Other rows pass the resolved
        // selectableItemBackground attribute value to setBackgroundColor.
        val bgColor = when {
            isSelected -> selectedBg
            else -> context.getAttributeValue(R.attr.selectableItemBackground)
        }

        setBackgroundColor(bgColor)

        binding.text.setText(model.title)

        binding.badge.apply {
            // Appearance and value change only when a count exists. With a null count the badge
            // keeps its previous contents but is hidden below.
            model.count?.let { count ->
                appearance = model.appearance
                value = count
            }
            visibility = model.count?.let { View.VISIBLE } ?: View.GONE
        }
    }
}
