/*
 * Shows a fixed, non-editable message in place of an epic field. The message is a styled TextView
 * whose text comes from an HTML string resource. initContainer runs the base setup first and then
 * installs that TextView as the parent's active view. isContentEmpty always returns false, so the
 * container never reports empty content.
 */
package com.atlassian.android.jira.core.features.issue.common.field.noop

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.widget.TextView
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.getThemeResourceId
import com.atlassian.android.jira.core.features.issue.common.field.common.container.AutomaticSaveFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.google.android.material.R as MaterialR
import javax.inject.Inject

class EpicDisabledContainer @Inject constructor() : AutomaticSaveFieldContainer() {

    override fun initContainer(parent: FieldView) {
        super.initContainer(parent)
        initDisplay(parent)
    }

    private fun initDisplay(parent: FieldView) {
        // The TextView is built with the Material 3 wrapped context, whose theme supplies the body
        // text appearance. The string itself is loaded from the unwrapped parent context.
        val context = parent.context.asMaterial3()
        parent.activeView = createViewingDisplay(context).apply {
            text = getDisabledSpan(parent.context)
        }
    }

    private fun createViewingDisplay(context: Context): TextView {
        return SecureTextView(context)
            .apply { setTextAppearance(getThemeResourceId(MaterialR.attr.textAppearanceBodyMedium)) }
    }

    private fun getDisabledSpan(context: Context): Spanned {
        // FROM_HTML_MODE_LEGACY parses the resource's markup into spans, so the string may carry
        // HTML tags.
        return Html.fromHtml(context.getString(R.string.epic_replaced_by_parent), Html.FROM_HTML_MODE_LEGACY)
    }

    override fun isContentEmpty(field: IssueField): Boolean = false
}
