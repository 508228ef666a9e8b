package com.atlassian.android.jira.core.features.issue.common.field.text.common

import android.content.Context
import android.widget.TextView

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.presentation.JiraMarkupView
import com.atlassian.android.jira.core.common.internal.util.android.getThemeResourceId
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.android.jira.core.common.internal.util.android.getThemeColor

/**
 * Each init call creates a view, makes it the parent's active view and configures it. The matching
 * bind call needs that view to be a TextView.
 */
abstract class TextFieldDisplay(private val account: Account) : FieldDisplay {

    companion object {
        /**
         * Line spacing multiplier for the display of [TextFieldDisplay], applied with [TextView.setLineSpacing].
         */
        private const val LINE_SPACING: Float = 1.4f
    }

    override fun initViewingDisplay(parent: FieldView) {
        val context = parent.context
        // The view is built from the context returned by asMaterial3, and configureViewingDisplay
        // resolves its theme attributes against that view.
        val newActiveView = createViewingDisplay(context.asMaterial3())
        parent.activeView = newActiveView
        configureViewingDisplay(newActiveView)
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        // Calling bind without the matching init throws IllegalArgumentException instead of
        // writing to a missing view.
        val activeView = parent.activeView ?: throw IllegalArgumentException(
                "the active view should not be null, init was not called correctly")
        if (activeView !is TextView) {
            throw IllegalArgumentException(
                    "the active view is not of type ${TextView::class.java.simpleName}, init was not called correctly")
        }

        var displayText = getViewingDisplayText(activeView.context, field, request)
        // Null or empty text falls back to getViewingEmptyText, which returns an empty string
        // unless a subclass overrides it.
        if (displayText.isNullOrEmpty()) {
            displayText = getViewingEmptyText(activeView.context, field)
        }

        activeView.text = displayText
    }

    override fun initLoadingDisplay(parent: FieldView) {
        val context = parent.context
        val newActiveView = createViewingDisplay(context.asMaterial3())
        parent.activeView = newActiveView
        configureLoadingDisplay(newActiveView)
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?) {
        val activeView = parent.activeView ?: throw IllegalArgumentException(
                "the active view should not be null, init was not called correctly")
        if (activeView !is TextView) {
            throw IllegalArgumentException(
                    "the active view is not of type ${TextView::class.java.simpleName}, init was not called correctly")
        }

        // getLoadingDisplayText returns the viewing text unless a subclass overrides it.
        var displayText = getLoadingDisplayText(activeView.context, field, request)
        if (displayText.isNullOrEmpty()) {
            displayText = getViewingEmptyText(activeView.context, field)
        }

        activeView.text = displayText
    }

    override fun initErrorDisplay(parent: FieldView) {
        val context = parent.context
        val newActiveView = createViewingDisplay(context.asMaterial3())
        parent.activeView = newActiveView
        // The error state reuses the loading configuration, so it also gets the loading text
        // colour.
        configureLoadingDisplay(newActiveView)
    }

    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?) {
        val activeView = parent.activeView ?: throw IllegalArgumentException(
                "the active view should not be null, init was not called correctly")
        if (activeView !is TextView) {
            throw IllegalArgumentException(
                    "the active view is not of type ${TextView::class.java.simpleName}, init was not called correctly")
        }

        // The error display shows the same text as loading; the exception is not displayed.
        var displayText = getLoadingDisplayText(activeView.context, field, request)
        if (displayText.isNullOrEmpty()) {
            displayText = getViewingEmptyText(activeView.context, field)
        }

        activeView.text = displayText
    }

    /**
     * Returns the text to be displayed when the field has no content to display.
     *
     * @param field The field.
     * @return The text which should be displayed.
     */
    protected open fun getViewingEmptyText(context: Context, field: IssueField): CharSequence? = ""

    /**
     * This method must be implemented to provide the content used to display the value of this field.
     *
     * @param field   The field to display.
     * @param request The edit request containing information about edits in progress for this field.
     * @return Any content displayed if this field should offer a viewing representation.
     */
    protected abstract fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence?

    /**
     * This method must be implemented to provide the content used to display the loading this field.
     *
     * @param field   The field to display.
     * @param request The edit request containing information about edits in progress for this field.
     * @return Any content displayed if this field should offer a loading representation.
     */
    protected open fun getLoadingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? =
            getViewingDisplayText(
                    context = context,
                    field = field,
                    request = request
            )

    /**
     * Creates the [TextView] to be used for displaying field values.
     *
     * @param context A context for binding view resources to.
     * @return An appropriately configured [TextView] for field display.
     */
    protected open fun createViewingDisplay(context: Context): TextView {
        return JiraMarkupView(context).apply {
            setToConvertAsynchronously(false)
            setUserHandle(account.accountId)
        }
    }

    /**
     * Configures the display instance to be used for field viewing.
     *
     * @param display The display instance to configure for viewing.
     */
    protected open fun configureViewingDisplay(display: TextView) {
        // Extra spacing is 0 and the multiplier is 1.4, so a 20px line becomes 28px tall.
        display.setLineSpacing(0F, LINE_SPACING)
        // The text appearance sets the text size, so a subclass that changes the size must do it
        // after calling super.
        display.setTextAppearance(
            display.getThemeResourceId(com.google.android.material.R.attr.textAppearanceBodyMedium))
    }

    private fun configureLoadingDisplay(display: TextView) {
        configureViewingDisplay(display)
        // Set after configureViewingDisplay so the loading colour overrides the colour from the
        // text appearance.
        display.setTextColor(display.getThemeColor(R.attr.loadingTextColor))
    }

}
