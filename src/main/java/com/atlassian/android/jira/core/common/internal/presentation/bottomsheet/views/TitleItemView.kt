/*
 * Header row for a bottom-sheet list with a title and an optional clear-all button. The title
 * takes either a string or a string resource; the button's visibility, label and enabled state are
 * set separately, and its clicks are forwarded to onClearAllClicked.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewTitleItemBinding
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

class TitleItemView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {
    // Property initializers and init blocks run in declaration order, so binding exists before
    // init attaches the clear-all listener.
    private val binding: ViewTitleItemBinding = ViewTitleItemBinding
        .inflate(layoutInflater, this, true)
    private val padding by dimenFor(R.dimen.key_line)
    // Read at click time, so it can be assigned or replaced after construction; while null, clicks
    // do nothing.
    var onClearAllClicked: (() -> Unit)? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setPaddingRelative(padding.toInt(), 0, padding.toInt(), 0)

        binding.clearAll.setOnClickListener { onClearAllClicked?.invoke() }
    }

    fun setTitle(text: CharSequence) {
        binding.title.text = text
    }

    fun setTitle(@StringRes titleRes: Int) {
        binding.title.setText(titleRes)
    }

    fun showClearAll(show: Boolean, @StringRes textStringId: Int) {
        binding.clearAll.visibility = if (show) View.VISIBLE else View.GONE
        // The label is set even when show is false, so the hidden button already carries its text
        // if it is shown later.
        binding.clearAll.setText(textStringId)
    }

    fun enabledClearAll(enabled: Boolean) {
        binding.clearAll.isEnabled = enabled
    }
}
