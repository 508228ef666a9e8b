/*
 * Renders an epic field as one TagView showing the epic's name, key and colour. Every init path
 * builds the same styled tag, and the loading and error paths then dim it. Every bind path
 * delegates to bindAsViewing. Binding needs an init call first, because the tag is found through
 * the parent's activeView.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils.updateMarginLayoutParams
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.Epic
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.module.atlaskit.components.TagView
import javax.inject.Inject

/**
 * Used for both the loading and the error display, against 1 for normal viewing.
 */
private const val ALPHA_LOADING = 0.2f

private const val ALPHA_DEFAULT = 1f

private const val LINE_SPACING = 1.4f

private const val MAX_LINES = 1

private const val TAG_VIEW_TOP_MARGIN_IN_DP = 4

class EpicFieldDisplay @Inject constructor() : FieldDisplay {
    override fun initViewingDisplay(parent: FieldView) {
        val context = parent.context

        val view = createViewingTagView(context)
        parent.activeView = view
        setViewingTagViewAttributes(view)
    }

    /**
     * Rebuilds the viewing tag and only dims it; the error display reuses this unchanged.
     */
    override fun initLoadingDisplay(parent: FieldView) {
        initViewingDisplay(parent)

        findTagView(parent)
            .alpha = ALPHA_LOADING
    }

    override fun initErrorDisplay(parent: FieldView) {
        initLoadingDisplay(parent)
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        val epicTag = findTagView(parent)
        val content = getRequestElseContent(field, request)

        // With no epic the tag text is blanked, so a previously bound epic does not stay visible.
        content?.apply {
            JiraViewUtils.setEpicOnView(
                epicTag,
                name,
                key,
                colorKey
            )
        } ?: run {
            epicTag.text = ""
        }
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?) {
        bindAsViewing(parent, field, request)
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?
    ) {
        bindAsViewing(parent, field, request)
    }

    private fun createViewingTagView(context: Context) =
        TagView(context)

    private fun setViewingTagViewAttributes(view: TagView) {
        view.context.apply {
            view.setTextColor(themeAttributeColorFor(R.attr.contentColor).value)
        }
        view.setLineSpacing(0f, LINE_SPACING)
        // The dimension is already in pixels, so setting it with COMPLEX_UNIT_PX avoids scaling it
        // a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.context.getDimenPixels(R.dimen.field_view_text_size).toFloat())
        view.alpha = ALPHA_DEFAULT
        view.isSingleLine = true
        view.maxLines = MAX_LINES
        view.ellipsize = TextUtils.TruncateAt.END

        view.updateMarginLayoutParams {
            // Converts the 4 dp top margin to pixels for the current display density.
            topMargin = view.dpToPx(TAG_VIEW_TOP_MARGIN_IN_DP)
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Both checks throw IllegalArgumentException, so bind fails at once if no init has set a
     * TagView as activeView.
     */
    private fun findTagView(parent: FieldView): TagView {
        val activeView = requireNotNull(parent.activeView) {
            "the active view should not be null, init was not called correctly"
        }
        if (activeView !is TagView) {
            throw IllegalArgumentException(
                "the active view is not of type ${TagView::class.java.simpleName}, init was not called correctly"
            )
        }
        return activeView
    }

    companion object {
        // Prefers the value of a pending edit over the field's stored content
        fun getRequestElseContent(field: IssueField, request: EditRequest?): Epic? =
            if (request != null &&
                request.isUpdatingContent &&
                (request.request == null || request.request is Epic)
            ) {
                // This can be null when an edit clears the epic; the tag is then blanked instead
                // of falling back to the stored content.
                request.request
            } else {
                // Reached when there is no request, when it is not updating content, or when its
                // value is not an Epic.
                field.getNullableContentAs(Epic::class.java)
            }
    }
}
