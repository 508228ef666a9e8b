/*
 * Shows an attachment field as a horizontally padded RecyclerView from the media view factory,
 * with the same view for the viewing, loading and error states. Each init call builds a fresh
 * RecyclerView and makes it the parent's active view. Each bind reads that view back, stores it
 * with the field's attachment content, and hands it to the content's media view manager before
 * subscribing to updates, so init must run before bind on the same parent. The display also
 * listens for the parent being attached to a window so that it can subscribe again when the parent
 * returns.
 */
package com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation.AttachmentField
import com.atlassian.android.jira.core.features.issue.media.MediaViewFactory
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import javax.inject.Inject

class MediaAttachmentDisplay @Inject constructor(
    private val mediaViewFactory: MediaViewFactory
) : FieldDisplay, View.OnAttachStateChangeListener {

    // the display can change, but for viewing the field we use the same recycler view
    private var display: RecyclerView? = null
    /**
     * Set on each bind from the field's content. When getContentAs gives null, binding and
     * reattachment both skip the media view manager.
     */
    private var content: AttachmentField.AttachmentContent? = null

    override fun initViewingDisplay(parent: FieldView) = initStateless(parent)

    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?
    ) = bindStateless(parent, field)

    override fun initLoadingDisplay(parent: FieldView) = initStateless(parent)

    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?
    ) = bindStateless(parent, field)

    override fun initErrorDisplay(parent: FieldView) = initStateless(parent)

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?
    ) = bindStateless(parent, field)

    private fun initStateless(parent: FieldView) {

        val context = parent.context
        val newRecyclerView = mediaViewFactory.getMediaRecyclerView(context)
        // The dimension is read through the new view, and its value is truncated to whole pixels
        // for setPadding.
        val horizontalPadding = newRecyclerView.dimenFor(R.dimen.field_view_attachment_carousel_horizontal_padding).value.toInt()

        newRecyclerView.apply {
            // With clipToPadding off, items scroll into the padded edges instead of being clipped
            // at them, so the inset only shows at the two ends of the carousel.
            clipToPadding = false
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            // With nested scrolling off, the carousel does not pass its scrolls to an enclosing
            // scrolling parent.
            isNestedScrollingEnabled = false
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // bindStateless later looks for this active view, so it must be set here.
        parent.activeView = newRecyclerView
    }

    private fun bindStateless(parent: FieldView, field: IssueField) {

        // we normally always have the view set as an active view, at that happens at init, so this is more of a
        // defensive check, and it should not ever be null
        val activeView = requireNotNull(parent.activeView) {
            "the active view should not be null, init was not called correctly"
        }
        // Fails with IllegalArgumentException if a view of another type was left active on this
        // parent.
        require(activeView is RecyclerView) {
            "the active view is not of type ${RecyclerView::class.java.simpleName}, init was not called correctly"
        }
        display = activeView

        // attaches the recycler view to the media view manager of the content and subscribes to media updates
        content = field.getContentAs()
        content?.mediaViewManager?.apply {
            attach(checkNotNull(display))
            subscribeToUpdates()
        }

        parent.apply {
            // Removing before adding leaves a single registration of this listener when the same
            // parent is bound more than once.
            removeOnAttachStateChangeListener(this@MediaAttachmentDisplay)
            addOnAttachStateChangeListener(this@MediaAttachmentDisplay)
        }
    }

    /**
     * Subscribes again when the parent re-enters a window, but only after a bind has stored a
     * display.
     */
    override fun onViewAttachedToWindow(v: View) {
        if (display != null) {
            content?.mediaViewManager?.subscribeToUpdates()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {} // no op
}
