/*
 * Shows the attachment field's title and a row of add-attachment buttons inside a field view,
 * choosing between per-type options and a single add button from the media item count that the
 * field's content reports. initContainer inflates the layout once, and every bind state then
 * stores the parent and field, wires the clicks and restarts a count collector in the parent's
 * view-tree lifecycle scope. Clicks go to the content's callback and hide the soft keyboard.
 * Reattachment of the parent restarts a collector whose lifecycle has ended.
 */
package com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation

import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerAttachmentsBinding
import com.atlassian.android.jira.core.features.issue.common.field.common.findActiveView
import com.atlassian.android.jira.core.features.issue.common.field.common.setAsActiveView
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation.AttachmentField
import com.atlassian.android.jira.core.features.issue.media.AttachmentType
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import javax.inject.Inject
import com.atlassian.kotlinx.coroutines.rx1.asFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * A count equal to this shows the per-type options; any other count shows only the add-another
 * button.
 */
private const val NO_MEDIA_ITEM_COUNT = 0

/**
 * "Container" implementation that manages state for the issue field components.
 */
class AttachmentFieldContainer @Inject constructor() : FieldContainer, View.OnAttachStateChangeListener {

    /**
     * Null until initContainer runs; setCallbacks and updateShowMultipleAttachmentOptions use !!,
     * so initContainer must come before any bind.
     */
    private var binding: ViewFieldContainerAttachmentsBinding? = null
    /**
     * Set by bind; click handlers and reattachment do nothing while this or field is null.
     */
    private var parent: FieldView? = null
    private var field: IssueField? = null
    /**
     * Cancelled and replaced on each bind, so only one collector updates the options at a time.
     */
    private var countCollector: Job? = null

    override fun initContainer(parent: FieldView) {
        // Inflated unattached (false), then placed by setLayoutOnFieldView so the field view
        // controls how the root is added.
        binding = ViewFieldContainerAttachmentsBinding
            .inflate(parent.layoutInflater, parent, false)
            .also {
                parent.setLayoutOnFieldView(it.root)
            }
    }

    /**
     * All four bind states render identically, since the options depend only on the live count.
     */
    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bind(parent, field)
    }

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bind(parent, field)
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bind(parent, field)
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest,
        exception: Throwable,
        isCreating: Boolean
    ) {
        bind(parent, field)
    }

    override fun onValidationStateChanged(result: ValidationResult) {
        /* no validation needed */
    }

    override fun getActiveView(): View? {
        // Throws if called before initContainer has inflated the binding.
        val root = binding?.activeContainerV ?: throw IllegalArgumentException("Required value was null.")
        return root.findActiveView()
    }

    override fun setActiveView(value: View?) {
        val root = binding?.activeContainerV ?: throw IllegalArgumentException("Required value was null.")
        root.setAsActiveView(value)
    }

    override fun getEditAnchor(): View {
        return requireNotNull(binding?.activeContainerV) { "activeContainerV cannot be null" }
    }

    private fun setCallbacks() {
        binding!!.attachmentOptions.apply {
            addAnother.setOnClickListener { onAddAttachmentClicked() }
            photo.setOnClickListener { onAddAttachmentClicked(AttachmentType.Photo) }
            video.setOnClickListener { onAddAttachmentClicked(AttachmentType.Video) }
            file.setOnClickListener { onAddAttachmentClicked(AttachmentType.File) }
            screenRecording.setOnClickListener { onAddAttachmentClicked(AttachmentType.ScreenRecording) }
        }
    }

    /**
     * A null type stands for the add-another button and calls the no-argument onAttachmentAdd.
     */
    private fun onAddAttachmentClicked(attachmentType: AttachmentType? = null) {
        val view = parent ?: return
        val field = field ?: return
        with(field.getContentAs(AttachmentField.AttachmentContent::class.java).callback) {
            if (attachmentType == null) onAttachmentAdd() else onAttachmentAdd(attachmentType)
        }
        view.hideSoftKeyboard()
    }

    /**
     * Also makes the options row visible, since bind hides it until the first count arrives.
     */
    internal fun updateShowMultipleAttachmentOptions(showAllOptions: Boolean) {
        binding!!.attachmentOptions.apply {
            root.visibility = VISIBLE
            photo.isVisible = showAllOptions
            video.isVisible = showAllOptions
            file.isVisible = showAllOptions
            screenRecording.isVisible = showAllOptions
            addAnother.isVisible = !showAllOptions
        }
    }

    private fun bind(parent: FieldView, field: IssueField) {
        this.parent = parent
        this.field = field

        createNonCollapsibleHeader(field)
        val content = field.getContentAs(AttachmentField.AttachmentContent::class.java)

        setCallbacks()
        // Hidden until the collector's first emission, so neither option set shows before the
        // count is known.
        binding?.attachmentOptions?.root?.visibility = INVISIBLE

        countCollector?.cancel()
        // Throws if the parent has no view-tree lifecycle owner, for example before it is attached
        // to a window.
        countCollector = requireNotNull(parent.findViewTreeLifecycleOwner()).lifecycleScope.launch {
            // For example, count 0 maps to true and shows photo, video, file and screen recording;
            // count 3 maps to false and shows only add-another; a stream error is caught and emits
            // false.
            content.mediaViewManager.mediaItemsCountStream().asFlow()
                .map { it == NO_MEDIA_ITEM_COUNT }
                .catch { emit(false) }
                .collect { updateShowMultipleAttachmentOptions(it) }
        }
        // Removing first keeps repeated binds from registering this listener more than once.
        parent.removeOnAttachStateChangeListener(this)
        parent.addOnAttachStateChangeListener(this)
    }

    /**
     * The parent's lifecycle, which the count is collected in, ends when the list detaches the parent, and the list
     * may attach it again without binding it (an unchanged field is not bound again): the field is then bound again,
     * so the options follow the count once more.
     */
    override fun onViewAttachedToWindow(v: View) {
        // A collector that is null was never started and is not rebound here; only a finished or
        // cancelled one triggers bind.
        if (countCollector?.isActive == false) bind(parent ?: return, field ?: return)
    }

    override fun onViewDetachedFromWindow(v: View) {}

    private fun createNonCollapsibleHeader(field: IssueField) {
        val title = field.title

        // A null title leaves the title view's current text and visibility unchanged.
        if (title != null) {
            binding?.titleTv?.text = title
            binding?.titleTv?.visibility = VISIBLE
        }
    }
}
