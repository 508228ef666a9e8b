/*
 * Renders a multi-value field for viewing as one string, with each value wrapped in its own
 * TokenSpan and shown in a SecureTextView. parseContent obtains the values through
 * getRequestElseContentAs from the edit request or the field, and subclasses may override it to
 * change that source. Only the top padding of the display is replaced, using a dimension resource.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation

import android.content.Context
import android.text.SpannableStringBuilder
import android.widget.TextView

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token.TokenSpan
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import javax.inject.Inject

open class IterableFieldDisplay @Inject constructor(account: Account) : TextFieldDisplay(account) {

    override fun createViewingDisplay(context: Context): TextView = SecureTextView(context)

    override fun configureViewingDisplay(display: TextView) {
        super.configureViewingDisplay(display)

        // The left, right and bottom padding set by the base configuration are kept.
        display.setPadding(
            display.paddingLeft,
            display.resources.getDimensionPixelSize(R.dimen.field_view_iterable_title_padding),
            display.paddingRight,
            display.paddingBottom
        )
    }

    override fun getViewingDisplayText(
        context: Context,
        field: IssueField,
        request: EditRequest?
    ): CharSequence? {
        val content: Iterable<CharSequence>? = parseContent(field, request)
        return getSpannedText(context, content)
    }

    /**
     * Null content returns null, while an empty iterable returns an empty builder. Values are
     * joined with no separator: for example, ["a", "bc"] gives "abc" with spans over 0–1 and 1–3.
     */
    private fun getSpannedText(context: Context, text: Iterable<CharSequence>?): CharSequence? {
        text?.let {
            val value = SpannableStringBuilder()
            for (charSequence in text) {
                val start = value.length
                value.append(charSequence)
                value.setSpan(TokenSpan(context), start, value.length, 0)
            }
            return value
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    protected open fun parseContent(field: IssueField, request: EditRequest?): Iterable<CharSequence>? {
        // The cast does not check the elements, so a non-CharSequence value is not caught here.
        return field.getRequestElseContentAs(Iterable::class.java, request) as Iterable<CharSequence>?
    }
}
