/*
 * Shows the description field in a summary-style container. While viewing, it clamps the content
 * to a fixed collapsed height and shows a read-more label and a fade overlay. setContent must run
 * first, because it creates the click handling and reads the collapsed height from resources.
 * bindAsViewing stores the field, and a tap on read-more later reads the listener from that
 * field's DescriptionContent. The height decision is made once per viewing bind, after the first
 * layout pass in which the view is measured.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description

import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation.SummaryFieldContainer
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.common.ui.utils.ViewUtils
import javax.inject.Inject

open class DescriptionFieldContainer @Inject constructor() :
    SummaryFieldContainer(DescriptionFieldContainerBinding.Companion) {

    /**
     * Kept from the last viewing bind so the read-more handler can reach the listener.
     */
    private var field: IssueField? = null

    /**
     * Set in setContent. While it is still 0, every nonzero measured height counts as too tall, so
     * the view collapses to 0.
     */
    internal var collapsedHeightPx = 0

    /**
     * requireBinding depends on the binding that super.setContent creates, so the super call must
     * come first.
     */
    override fun setContent(parent: FieldView) {
        super.setContent(parent)
        val binding = requireBinding<DescriptionFieldContainerBinding>()
        collapsedHeightPx = parent
            .resources
            .getDimensionPixelSize(R.dimen.field_view_description_collapsed_height)
        binding.binding.readMoreTv.setOnClickListener { onReadMoreClicked() }
    }

    private fun bindStateLess(field: IssueField, request: EditRequest?) {
        val binding = requireBinding<DescriptionFieldContainerBinding>()
        binding.binding.titleTv.text = field.title
    }

    private fun onReadMoreClicked() {
        // Any missing piece (no bound field, no parent, or content that is not DescriptionContent)
        // makes the tap do nothing.
        val field = field ?: return
        val content = parent ?: return
        val descriptionContent = field.getNullableContentAs<DescriptionField.DescriptionContent>()
            ?: return
        val callback = descriptionContent.listener
        callback?.onDescriptionReadMoreRequested()
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        super.bindAsViewing(parent, field, request, isCreating)

        // Stored before the type check, so a field with the wrong content type is still kept.
        // Read-more then finds no listener.
        this.field = field
        val content = field.content
        if (content is DescriptionField.DescriptionContent) {
            val descriptionContent = field.getNullableContentAs<DescriptionField.DescriptionContent>()
                ?: return
            val view = parent.activeView
            val vto = view?.viewTreeObserver
            bindStateLess(field, request)
            if (view != null && vto != null) {
                // measuredHeight is only valid after layout, so the collapse decision waits for a
                // global layout callback instead of running now.
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Skips the work if the activity is gone or the observer is dead, since
                        // the binding and the observer can no longer be used safely.
                        if (!ViewUtils.isActivityDestroyed(view.context) && view.viewTreeObserver.isAlive) {
                            val binding = requireBinding<DescriptionFieldContainerBinding>().binding
                            // For example, 300px of content against a 200px limit is clipped to
                            // 200px and shows read-more and the fade. Content no taller than the
                            // limit, or expanded content, wraps.
                            if (!descriptionContent.isExpanded && view.measuredHeight > collapsedHeightPx) {
                                binding.readMoreTv.visibility = View.VISIBLE
                                updateLayoutHeight(collapsedHeightPx)
                                binding.fadeIv.visibility = View.VISIBLE
                            } else {
                                binding.readMoreTv.visibility = View.GONE
                                updateLayoutHeight(RelativeLayout.LayoutParams.WRAP_CONTENT)
                                binding.fadeIv.visibility = View.GONE
                            }
                            // Removed from the view's current observer after one run, so later
                            // layouts do not re-clamp the view, for example after it is expanded.
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
            }
        } else {
            // With the wrong content type, the title is not bound and the layout is left as it
            // was. Only an error is logged.
            ErrorEventLogger.logError(
                IllegalStateException(
                    "DescriptionFieldContainer requires DescriptionContent but was " +
                        "${content?.javaClass?.name} " +
                        "report to @asmith Please. " +
                        "field key: ${field.key}, field type: ${field.fieldType}"
                )
            )
        }
    }

    /**
     * Ignore expanded state of the description if we are editing.
     */
    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        super.bindAsEditing(parent, field, request, isCreating)
        // Editing binds only the title. No height measurement or read-more toggle runs here.
        bindStateLess(field, request)
    }

    /**
     * The parameter is the height to apply: either a pixel value or WRAP_CONTENT.
     */
    internal fun updateLayoutHeight(collapsedHeightPx: Int) {
        val binding = requireBinding<DescriptionFieldContainerBinding>()
        val activeV = binding.activeContainerV
        val lp = activeV.layoutParams
        // Assumes the active container sits in a RelativeLayout. The cast throws otherwise.
        val rl = lp as RelativeLayout.LayoutParams
        // A copy keeps the existing rules and margins. Only the height changes, and assigning new
        // params triggers a relayout.
        val resizedLayoutParams = RelativeLayout.LayoutParams(rl)
        resizedLayoutParams.height = collapsedHeightPx

        activeV.layoutParams = resizedLayoutParams
    }

}
