/*
 * Shows an ADF field in the view-based summary layout, clipping its active container to a fixed
 * collapsed height with a fade image and a read-more link until the user expands it. setContent
 * must run before binding: it reads the collapsed height and wires the read-more click.
 * bindAsViewing then registers a one-shot layout listener that measures the active view and either
 * collapses or expands it. Every bind path records the field and hides the active container when
 * it has no content and no pending request.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.adf

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation.SummaryFieldContainer
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.mobilekit.module.editor.content.Content
import javax.inject.Inject

open class AdfFieldContainer @Inject constructor() : SummaryFieldContainer(AdfFieldContainerBinding) {

    /**
     * Zero until setContent reads the dimension resource.
     */
    private var collapsedHeightPx = 0
    /**
     * Set only by the read-more click and never cleared, so later binds on this instance lay out
     * expanded.
     */
    private var isExpanded = false
    var field: IssueField? = null
        private set

    /**
     * True when no field is bound, or the content is not ADF Content and comes back null or as an
     * empty string.
     */
    open fun isContentEmpty(): Boolean {
            // Any ADF Content counts as non-empty, even a document with no nodes; only string
            // content is checked for length.
            if (field?.content is Content) return false
            val fieldData = field?.getNullableContentAs(String::class.java) ?: return true
            return fieldData.isEmpty()
        }

    private fun bindStateLess(field: IssueField, request: EditRequest?) {
        this.field = field
        val binding = requireBinding(AdfFieldContainerBinding::class.java)
        binding.binding.titleTv.text = field.title
        // With a pending request, the container stays visible even when the content is empty.
        if (isContentEmpty() && request == null) {
            ViewUtils.setVisibility(View.GONE, binding.activeContainerV)
        } else {
            ViewUtils.setVisibility(View.VISIBLE, binding.activeContainerV)
        }
    }

    private fun hideExpandedSection() {
        val binding = requireBinding(AdfFieldContainerBinding::class.java)
        binding.binding.readMoreTv.setVisibility(View.VISIBLE)
        updateLayoutHeight(collapsedHeightPx)
        binding.binding.fadeIv.setVisibility(View.VISIBLE)
    }

    private fun showExpandedSection() {
        val binding = requireBinding(AdfFieldContainerBinding::class.java)
        binding.binding.readMoreTv.setVisibility(View.GONE)
        updateLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.binding.fadeIv.setVisibility(View.GONE)
    }

    /**
     * Takes a pixel height or WRAP_CONTENT, and throws IllegalStateException when the active
     * container's layout params are not ConstraintLayout.LayoutParams.
     */
    private fun updateLayoutHeight(collapsedHeightPx: Int) {
        val binding = requireBinding(AdfFieldContainerBinding::class.java)
        val layoutParams = binding.activeContainerV.getLayoutParams() as? ConstraintLayout.LayoutParams
            ?: throw IllegalStateException("ConstraintLayout.LayoutParams was expected")
        layoutParams.height = collapsedHeightPx
        binding.activeContainerV.setLayoutParams(layoutParams)
    }

    override fun setContent(parent: FieldView) {
        super.setContent(parent)
        val binding = requireBinding(AdfFieldContainerBinding::class.java)

        // Uses the same dimension that the Compose preview uses as its collapse limit.
        collapsedHeightPx = parent.getResources().getDimensionPixelSize(R.dimen.field_view_description_collapsed_height)

        binding.binding.readMoreTv.setOnClickListener {
            showExpandedSection()
            isExpanded = true
        }
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        super.bindAsViewing(parent, field, request, isCreating)
        this.field = field

        // Non-ADF content or a missing active view ends here, before the title, visibility and
        // collapse logic run.
        field.getNullableContentAs(Content::class.java) ?: return

        val activeView = parent.activeView ?: return

        bindStateLess(field, request)

        val viewTreeObserver = activeView.getViewTreeObserver() ?: return
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Skips measuring when the activity is destroyed or this observer is no longer
                // alive.
                if (ViewUtils.isActivityDestroyed(activeView.context) || !activeView.getViewTreeObserver().isAlive) {
                    return
                }

                when {
                    // Collapses only when the view is not already expanded and its measured height
                    // reaches the limit, e.g. 450 px against a 300 px limit; shorter content is
                    // shown at wrap height.
                    !isExpanded && activeView.measuredHeight >= collapsedHeightPx -> hideExpandedSection()
                    else -> showExpandedSection()
                }

                // The listener is removed after the first handled layout, so the collapse decision
                // is made once per bindAsViewing.
                activeView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        super.bindAsEditing(parent, field, request, isCreating)
        bindStateLess(field, request)
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        super.bindAsLoading(parent, field, request, isCreating)
        bindStateLess(field, request)
    }

    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?, isCreating: Boolean) {
        super.bindAsError(parent, field, request, exception, isCreating)
        bindStateLess(field, request)
    }
}
