/*
 * Custom view that shows a date string by forwarding its text to a TextView in its inflated
 * layout.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.app.databinding.ViewDateDisplayBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

class DateDisplayView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {
    /**
     * Inflated with this view as parent, so the layout's views sit directly inside this
     * ConstraintLayout.
     */
    private val binding = ViewDateDisplayBinding.inflate(layoutInflater, this)

    /**
     * Keeps no state of its own; reads and writes go straight to dateTv.
     */
    var text: CharSequence?
        get() = binding.dateTv.text
        set(value) {
            binding.dateTv.text = value
        }
}
