/*
 * Drives an inline editor for creating a sub-task inside a field view. initEditor inflates the
 * editor into the parent's active content and builds a keyboard toolbar that lists issue types,
 * and bindEditor stores the cancel callback and restores any pending draft. While the editor root
 * is attached, events from the summary text, the issue type picker, the save and cancel buttons
 * and the Done key are merged and fed through CreateSubTaskPresenter. The presenter's view models
 * are rendered by updateEditorState. Detaching ends that subscription and dismisses the toolbar.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerActionsBinding
import com.atlassian.android.jira.core.base.databinding.ViewFieldEditorCreateSubTaskBinding
import com.atlassian.android.jira.core.features.issue.common.field.common.setAsActiveView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueTypeAdapter
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.data.CreateSubTaskContent
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.internal.presentation.widget.KeyboardToolbar
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.kotlinx.coroutines.rx1.asFlow
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.javaextensions.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.afterTextChanges
import reactivecircus.flowbinding.android.widget.editorActionEvents
import rx.Subscription
import rx.subjects.BehaviorSubject

class SubTaskEditor @Inject constructor(
    private val errorLogger: ErrorEventLogger
) : FieldEditor, CreateSubTaskStateInteractor, View.OnAttachStateChangeListener {

    @Suppress("EXPERIMENTAL_API_USAGE")
    private val issueTypeAdapter = IssueTypeAdapter()
    /**
     * Built with this editor as its CreateSubTaskStateInteractor, so presenter output can call
     * back into save, create and cancel.
     */
    private val presenter = CreateSubTaskPresenter(this)

    /**
     * Set in bindEditor; cancel throws UninitializedPropertyAccessException if it runs before
     * bindEditor.
     */
    private lateinit var onCancel: () -> Unit
    /**
     * Holds the most recent presenter subscription; subscribeForStateUpdates unsubscribes the
     * previous one before storing a new one.
     */
    private var editorStateSubscription: Optional<Subscription> = Optional.Empty

    /**
     * These bindings are set in initEditor, which must run before any method that touches the
     * views.
     */
    private lateinit var editor: ViewFieldEditorCreateSubTaskBinding
    private lateinit var actions: ViewFieldContainerActionsBinding
    private lateinit var fieldView: FieldView
    private lateinit var toolbar: KeyboardToolbar

    /**
     * Replays the latest editor model to each new subscriber; bindEditor pushes a restored draft
     * here.
     */
    override val state = BehaviorSubject.create<CreateSubTaskEditorModel>()

    override fun initEditor(parent: FieldView) {
        fieldView = parent
        actions = ViewFieldContainerActionsBinding.bind(parent.findViewById(R.id.actions))
        parent
            .findViewById<ViewGroup>(R.id.activeContent)
            .also {
                // Inflated without attaching, then handed to setAsActiveView to be placed in the
                // container.
                editor = ViewFieldEditorCreateSubTaskBinding.inflate(it.layoutInflater, it, false)
                it.setAsActiveView(editor.root)
            }

        toolbar = KeyboardToolbar(editor.root, createToolbarContent(parent.context))

        // The listener does not fire for an attach that has already happened, so in that case the
        // attach work is run by hand to start the subscription and show the toolbar.
        editor.root.addOnAttachStateChangeListener(this)
        if (editor.root.isAttachedToWindow) {
            onViewAttachedToWindow(editor.root)
        }
        // Stops the IME from switching to a full-screen extract view, so the summary field stays
        // visible in place.
        editor.summary.imeOptions = editor.summary.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI

        actions.messageTv.isVisible = false
        actions.retryBtn.isVisible = false
        actions.messageTv.isVisible = false
        actions.root.isVisible = true
        actions.cancelBtn.isVisible = true
        actions.saveBtn.isVisible = true
    }

    override fun onParentUpdated(parent: FieldView) {
        //no-op
    }

    override fun acceptNewEdit(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?
    ) = true

    override fun editorInactive(parent: FieldView, field: IssueField) {
        //no-op
    }

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        parent.showSoftKeyboard()

        onCancel = field.getContentAs(CreateSubTaskContent::class.java).onCancel

        // When existingEdit holds a CreateSubTaskEditorModel, that model is pushed into state;
        // with no pending edit, nothing is emitted.
        existingEdit?.getRequestAs(CreateSubTaskEditorModel::class.java)
            ?.let(state::onNext)

    }

    /**
     * Reports the model as an incomplete UPDATE edit, which keeps the draft without committing it;
     * create is the step that commits.
     */
    override fun save(editorModel: CreateSubTaskEditorModel) {
        fieldView.onIncompleteEdit(
            EditRequest(
                "com.atlassian.jira.feature.issue:create_sub_task",
                editorModel,
                true,
                EditRequest.EditType.UPDATE
            )
        )
    }

    override fun create() {
        fieldView.hideSoftKeyboard()
        fieldView.onCommitEdit()
    }

    override fun cancel() {
        fieldView.hideSoftKeyboard()
        toolbar.dismiss()
        onCancel()
    }

    /**
     * The subscription starts on attach, while the toolbar is shown from a pre-draw callback on
     * the editor.
     */
    override fun onViewAttachedToWindow(editor: View) {
        subscribeForStateUpdates()
        ViewUtils.onPreDraw(editor) {
            toolbar.show()
        }
    }

    override fun onViewDetachedFromWindow(editor: View) {
        when (val subscription = editorStateSubscription) {
            is Optional.Empty -> Unit
            is Optional.Value -> subscription.value.unsubscribe()
        }
        toolbar.dismiss()
    }

    /**
     * After onError an Rx subscription has ended, so a fresh one is made before the error is
     * logged, and later UI events still reach the presenter.
     */
    private fun updateStateError(t: Throwable) {
        subscribeForStateUpdates()
        errorLogger.logError(t, "Unexpected failure while updating the state")
    }

    internal fun updateEditorState(viewModel: CreateSubTaskViewModel) {
        val icon = viewModel.selectedIssueType?.icon
        if (icon != null) {
            editor.issueTypeIcon.load(ImageModel.URL(icon))
        } else {
            // no icon yet: show the progress drawable from the theme
            val attr = editor.issueTypeIcon.context
                .theme
                .obtainStyledAttributes(PROGRESS_DRAWABLE)
            editor.issueTypeIcon.setImageDrawable(attr.getDrawable(0))
            // The typed array is recycled only after its drawable has been read.
            attr.recycle()
        }

        // The picker lists issue types only when there is a choice. With two types, both are shown
        // and the selected one is marked; with one or none, the list is cleared.
        if (viewModel.issueTypes.size > 1) {
            issueTypeAdapter.setData(viewModel.issueTypes)
            issueTypeAdapter.selected = Optional.of(viewModel.selectedIssueType)
        } else {
            issueTypeAdapter.setData(emptyList())
        }

        // Text is replaced only when the model asks, so ordinary typing is not overwritten; a
        // setText here fires afterTextChanges and thus another SummaryChanged.
        if (viewModel.updateSummary) {
            editor.summary.setText(viewModel.summary)
        }

        actions.saveBtn.isEnabled = viewModel.isSaveEnabled
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    private fun subscribeForStateUpdates() {
        when (val subscription = editorStateSubscription) {
            is Optional.Empty -> Unit
            is Optional.Value -> subscription.value.unsubscribe()
        }
        // uiEvents builds new flows bound to the current views on each call, and they are
        // converted to an Observable for the presenter.
        editorStateSubscription = Optional.Value(
            presenter.updates(uiEvents.asObservable())
                .subscribe(
                    { updateEditorState(it) },
                    { updateStateError(it) }
                )
        )
    }

    /**
     * Each access builds a new merged flow of five sources, which merge collects concurrently;
     * SaveClicked can come from either the save button or the Done key.
     */
    private val uiEvents: Flow<UiEvent>
        get() = merge(
            editor.summary.textChanges,
            issueTypeAdapter.selections.map {
                UiEvent.IssueTypeSelected(it)
            }.asFlow(),
            SaveClickedFlow(actions.saveBtn.clicks()),
            CancelClickedFlow(actions.cancelBtn.clicks()),
            EditorActionSaveClickedFlow(
                EditorActionFilterFlow(editor.summary.editorActionEvents())
            )
        )

    /**
     * Builds the full-width, horizontally scrolling list inside the keyboard toolbar; it shares
     * the adapter that updateEditorState fills.
     */
    private fun createToolbarContent(context: Context): RecyclerView {
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            adapter = issueTypeAdapter
        }
    }

    private val View.layoutInflater: LayoutInflater
        get() = LayoutInflater.from(context)

    private val TextView.textChanges: Flow<UiEvent>
        get() = SummaryChangedFlow(TextChangeFlow(afterTextChanges()))
}
