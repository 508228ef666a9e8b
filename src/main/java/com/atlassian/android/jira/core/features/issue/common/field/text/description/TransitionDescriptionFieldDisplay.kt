/*
 * Picks the text shown for a description field on a transition screen, preferring text from a
 * pending edit request and otherwise falling back through the field's own values.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.text.common.StringFieldDisplay
import javax.inject.Inject

class TransitionDescriptionFieldDisplay @Inject constructor(
        account: Account
) : StringFieldDisplay(
        account
) {

    /**
     * Order is edit request (escaped), then the rendered content, then the raw string; viewing
     * never falls back to the field's default value.
     */
    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? {
        val rawText = field.getNullableContentAs(String::class.java)

        val escaped = field.getNullableRenderedContentAs(CharSequence::class.java)
        val textRequest = request?.getNullableRequestAs(CharSequence::class.java)

        return getEscapedText(textRequest) ?: escaped ?: rawText
    }

    /**
     * Loading uses request text, then raw content, then the default value, and escapes whichever
     * is chosen; rendered content isn't consulted here.
     */
    override fun getLoadingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? {
        val rawText = field.getNullableContentAs(String::class.java)
        val textRequest = request?.getNullableRequestAs(CharSequence::class.java)

        return getEscapedText(
                textRequest
                        ?: rawText
                        ?: field.getNullableDefaultValueAs(String::class.java)
        )
    }
}
