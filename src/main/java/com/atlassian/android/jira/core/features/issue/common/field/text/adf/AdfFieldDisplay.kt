/*
 * Renders an issue field's rich content into its FieldView through the editor component's renderer
 * and content processor. The viewing, loading and error binds all go through one routine, which
 * differs only in the opacity it applies. The init hooks do nothing, so all work happens at bind
 * time and nothing is kept between calls.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.adf

import android.view.View
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent
import com.atlassian.android.jira.core.features.issue.editor.media.emptyCollections
import com.atlassian.mobilekit.module.editor.content.Content
import javax.inject.Inject

/**
 * Full opacity, used only by the viewing bind.
 */
private const val ORIGINAL_ALPHA = 1.0f
/**
 * Dimmed opacity shared by the loading and error binds.
 */
private const val LOADING_ALPHA = 0.3f

/**
 * Stateless FieldDisplay that renders ADF content, dimmed unless it is being viewed.
 */
class AdfFieldDisplay @Inject constructor() : FieldDisplay {

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        bindStateless(parent, field, request, true)
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?) {
        bindStateless(parent, field, request, false)
    }

    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?) {
        bindStateless(parent, field, request, false)
    }

    private fun bindStateless(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isViewing: Boolean
    ) {
        // Content from a pending edit request wins over the field's stored content, so an
        // in-flight value is shown instead of the old one.
        val requestContent = request?.getNullableRequestAs(Content::class.java)
        val fieldContent = field.getNullableContentAs(Content::class.java)
            ?.emptyCollections()

        val content = requestContent ?: fieldContent

        // The editor is looked up from the parent's context on every bind, and a new renderer is
        // created each time.
        val editor = JiraEditorComponent.from(parent.context)

        val renderer = editor.createRenderer()
        val processor = editor.contentProcessor

        // When neither the request nor the field yields content, empty plain text is used so the
        // processor always gets a value.
        val normalizedContent = content ?: Content.plainText("")
        // A new view is built on each bind and replaces whatever active view the parent held
        // before.
        val view = processor.processForViewAndBind(normalizedContent, renderer)
        parent.activeView = view

        setViewingState(view, isViewing)
    }

    private fun setViewingState(view: View, isViewing: Boolean) {
        view.alpha = if (isViewing) ORIGINAL_ALPHA else LOADING_ALPHA
    }

    override fun initViewingDisplay(parent: FieldView) {
        // no-op
    }

    override fun initLoadingDisplay(parent: FieldView) {
        // no-op
    }

    override fun initErrorDisplay(parent: FieldView) {
        // no-op
    }
}
