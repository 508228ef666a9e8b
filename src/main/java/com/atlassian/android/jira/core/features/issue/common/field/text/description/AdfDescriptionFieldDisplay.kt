/*
 * Shows a description field as read-only rendered ADF in the viewing, loading and error states,
 * with no separate setup for any state.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description

import android.view.View
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import javax.inject.Inject

class AdfDescriptionFieldDisplay @Inject constructor() :
    FieldDisplay {
    /**
     * Viewing is drawn at full alpha; the loading and error binds below share this path but are
     * dimmed.
     */
    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        bindStateless(parent, field, request, isViewing = true)
    }

    override fun initLoadingDisplay(parent: FieldView) {
        // do nothing
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?) {
        bindStateless(parent, field, request, isViewing = false)
    }

    override fun initErrorDisplay(parent: FieldView) {
        // do nothing
    }

    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?) {
        bindStateless(parent, field, request, isViewing = false)
    }

    override fun initViewingDisplay(parent: FieldView) {
        // do nothing
    }

    /**
     * Pending edited content from the request wins over the field's stored ADF; when neither has
     * content, a plain-text "empty description" string is rendered instead.
     */
    private fun bindStateless(parent: FieldView, field: IssueField, request: EditRequest?, isViewing: Boolean) {
        val req = request?.getNullableRequestAs(Content::class.java)
        val rendererContent = field.content as? DescriptionField.DescriptionContent

        val loadedContent = req ?: rendererContent?.adf
        // Null content counts as empty, so a missing request and missing field content both fall
        // through to the placeholder.
        val hasText = loadedContent != null && getHasContent(loadedContent)
        val content = if (hasText) loadedContent else Content.plainText(
            parent.context.getString(R.string.field_view_description_empty)
        )

        val jiraEditorComponent = JiraEditorComponent.from(parent.context)
        val renderer = jiraEditorComponent.createRenderer()
        val contentProcessor = jiraEditorComponent.contentProcessor

        // The editor component renders the chosen content into a new view that becomes the field's
        // active view.
        val view: View = contentProcessor.processForViewAndBind(content ?: Content(), renderer)
        parent.activeView = view
        setViewingState(view, isViewing)
        // Runs after setViewingState, so the placeholder stays dimmed even in viewing mode, where
        // it would otherwise be at full alpha.
        if (!hasText) {
            view.alpha = HINT_ALPHA
        }
    }

    private fun setViewingState(view: View, inViewingMode: Boolean) {
        view.alpha = if (inViewingMode) ORIGINAL_ALPHA else LOADING_ALPHA
    }

    /**
     * Content counts if its plain text isn't blank, or if it is non-empty and has no top-level
     * paragraph, such as a block with no text. A document holding one empty paragraph has blank
     * text and a paragraph, so it returns false.
     */
    private fun getHasContent(content: Content) = content.toPlainString()
        .isNotBlank() ||
        content.isNotEmpty() && content.content?.none { it.type == Type.PARAGRAPH } == true
}
