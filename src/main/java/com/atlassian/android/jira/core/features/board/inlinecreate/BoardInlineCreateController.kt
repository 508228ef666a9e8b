/*
 * Drives a view that either offers a create-issue action or hosts an inline issue editor, chosen
 * by the view state of the model passed to bind(). bind() shows the matching child views and
 * installs an EditorBinder whose bind and unbind run when the root view is attached to or detached
 * from the window. In the edit state, attaching fills the summary, observes the editor's state
 * LiveData and subscribes to summary text, editor-action, back-press and focus events. Each
 * emitted IssueEditorState is rendered by onChanged, which updates the editor views, opens any
 * picker the state asks for and refreshes the issue-type list. Keyboard toolbar show and dismiss
 * calls are posted to a Handler so only the last requested visibility is applied.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate

import android.annotation.SuppressLint
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.widget.KeyboardToolbar
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.traverseForFragmentManager
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.common.internal.util.toggleSoftKeyboard
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.databinding.ViewColumnFooterBinding
import com.atlassian.android.jira.core.features.board.inlinecreate.column.BoardIssueTypeAdapter
import com.atlassian.android.jira.core.features.board.inlinecreate.column.EditorAction
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditor
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditorFocusHelper
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditorState
import com.atlassian.android.jira.core.features.board.inlinecreate.column.showAssigneePicker
import com.atlassian.android.jira.core.features.board.inlinecreate.column.showIssueParentPicker
import com.atlassian.android.jira.core.features.board.inlinecreate.column.showSprintPicker
import com.atlassian.android.jira.core.features.board.inlinecreate.column.showStatusPicker
import com.atlassian.android.jira.core.features.board.inlinecreate.view.ToolbarContentView
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.module.atlaskit.components.TagView
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import kotlin.properties.Delegates
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions

/**
 * One instance serves as both the root view's attach listener, registered in init, and the
 * observer of issueEditor.editorState, registered in attachEditor and removed in detachEditor.
 */
class BoardInlineCreateController(
    private val binding: ViewColumnFooterBinding,
    internal val issueEditor: IssueEditor,
    private val issueEditorFocusHelper: IssueEditorFocusHelper,
    private val inlineCreateMediaViewModel: InlineCreateMediaViewModelInterface,
    private val delegate: Delegate
) : View.OnAttachStateChangeListener, Observer<IssueEditorState> {

    private val summary = binding.issueEditorView.summary
    private val assignee = binding.issueEditorView.assignee
    private val parentLv = binding.issueEditorView.parentLv
    private val issueTypeIcon = binding.issueEditorView.issueTypeIcon
    private val labelContainer = binding.issueEditorView.labelContainer
    private val flag = binding.issueEditorView.flag
    /**
     * Picking a type only forwards it to the editor; the list's selected item changes when the
     * next state reaches onChanged and resubmits the list.
     */
    private val issueTypeAdapter = BoardIssueTypeAdapter { selectable ->
        issueEditor.setIssueType(selectable.item)
    }
    /**
     * Built lazily, so the toolbar views are created the first time the toolbar is shown or
     * dismissed.
     */
    private val toolbarContent: ToolbarContentView by lazy {
        ToolbarContentView(context = binding.root.context, adapter = issueTypeAdapter)
    }
    private val toolbar: KeyboardToolbar by lazy { KeyboardToolbar(binding.root, toolbarContent) }
    /**
     * Resolved on first picker display; requireNotNull throws if the context chain yields no
     * fragment manager.
     */
    private val fragmentManager by lazy {
        requireNotNull(binding.root.context.traverseForFragmentManager())
    }

    /**
     * Starts already unsubscribed so detachEditor can call unsubscribe even before any attach has
     * happened.
     */
    private var subscriptions: Subscription = Subscriptions.unsubscribed()

    /**
     * Uses the looper of the thread that constructs the controller; the toolbar runnable runs
     * there.
     */
    private val handler = Handler()
    /**
     * Last visibility requested through setToolbarVisible, read when the posted runnable finally
     * runs.
     */
    private var showToolbar = false
    private val updateToolbarVisibility = Runnable {
        if (showToolbar) {
            toolbar.show()
        } else {
            toolbar.dismiss()
        }
    }

    private var attachEditor = false
    /**
     * Null until the first bind call, so a tap on the media button before then does nothing.
     */
    private var boardInlineCreateModel: BoardInlineCreateModel? = null

    init {
        binding.root.addOnAttachStateChangeListener(this)
        // The media button always requests creation with attachMedia = true, while the root click
        // in the CreateAction state passes false.
        binding.createIssueFromMedia.setOnClickListener {
            boardInlineCreateModel?.let {
                delegate.onCreateIssueClicked(
                    location = it.location,
                    attachMedia = true,
                    orientation = binding.root.resources.configuration.orientation
                )
            }
        }
    }

    /**
     * Issue type icon, parent and labels are only changed when the state carries a value for them,
     * while assignee and flag are set on every emission.
     */
    override fun onChanged(state: IssueEditorState) {
        state.issueType?.run {
            iconUrl?.let {
                issueTypeIcon.load(ImageModel.URL(it))
            }
        }

        // The assignee view is shown only when the state has an assignee with an avatar URL;
        // otherwise it is hidden and its click listener removed. The listener captures this
        // state's assignee list and is replaced on each emission, so the picker lists the latest
        // assignees.
        state.assignee?.userAvatar?.let { avatarUrl ->
            assignee.apply {
                loadCircularAvatar(ImageModel.URL(avatarUrl))
                setOnClickListener {
                    issueEditor.trackAssigneePickerClicked()
                    // Dismissing this picker, opened by tapping the avatar, only records tracking,
                    // unlike the SelectAssignee action below, which cancels the creation.
                    showAssigneePicker(
                        fragmentManager, state.assignees, { issueEditor.setAssignee(it) },
                        { issueEditor.trackAssigneePickerDismissed() }
                    )
                }
                visibility = View.VISIBLE
            }
        } ?: run {
            assignee.apply {
                setOnClickListener(null)
                visibility = View.GONE
            }
        }

        // The parent row is hidden when the state has no issueParent or its optional value is
        // empty.
        state.issueParent?.orNull?.let { parent ->
            parentLv.apply {
                JiraViewUtils.setParentOnView(parentLv, parent.summary, parent.key, parent.color)
                visibility = View.VISIBLE
            }
        } ?: run {
            parentLv.visibility = View.GONE
        }

        labelContainer.apply {
            if (state.labels.isNotEmpty()) {
                // bindLabels is only called for a non-empty set.
                bindLabels(state.labels)
            }
        }

        bindFlag(state.flagged)

        // For each picker action, dismissing the picker cancels the creation, so closing it
        // without a choice abandons the new issue.
        when (state.editorAction) {
            EditorAction.SelectSprint -> {
                showSprintPicker(
                    fragmentManager,
                    state.sprints,
                    { issueEditor.setSprint(it) },
                    { issueEditor.cancelCreate() })
                inlineCreateMediaViewModel.trackSprintPickerShown()
            }
            EditorAction.SelectStatus -> {
                showStatusPicker(
                    fragmentManager,
                    state.statuses,
                    { issueEditor.setStatus(it) },
                    { issueEditor.cancelCreate() })
                inlineCreateMediaViewModel.trackStatusPickerShown()
            }
            EditorAction.SelectAssignee -> {
                showAssigneePicker(
                    fragmentManager,
                    state.assignees,
                    { issueEditor.setAssignee(it) },
                    { issueEditor.cancelCreate() })
                inlineCreateMediaViewModel.trackAssigneePickerShown()
            }
            EditorAction.SelectIssueParent -> {
                showIssueParentPicker(
                    fragmentManager,
                    state.issueParents,
                    { issueEditor.setIssueParent(it) },
                    { issueEditor.cancelCreate() })
                inlineCreateMediaViewModel.trackIssueParentPickerShown()
            }
            EditorAction.AttachMedia -> {
                issueEditor.createIssueWithMedia()
            }
            EditorAction.EditSummary -> {
                // The summary is focused and the keyboard toggled only when the focus helper
                // allows showing it.
                if (issueEditorFocusHelper.showKeyboard) {
                    summary.requestFocus()
                    summary.toggleSoftKeyboard()
                }
            }
            else -> {
                // no-op
            }
        }

        // Issue type choices appear only when there is more than one type. With three types and
        // Bug current, three SelectableStates are submitted and only Bug, matched by equality, is
        // selected; with zero or one type the list is emptied.
        if (state.availableIssueTypes.size > 1) {
            issueTypeAdapter.submitList(
                state.availableIssueTypes.map {
                    SelectableState(it, it == state.issueType)
                }
            )
        } else {
            issueTypeAdapter.submitList(emptyList())
        }

        // Uses the current focus, applying the same rule the focus-change subscription uses.
        updateToolbarVisibility(state, summary.isFocused)
    }

    override fun onViewAttachedToWindow(view: View) {
        editorBinder.bind()
    }

    override fun onViewDetachedFromWindow(view: View) {
        editorBinder.unbind()
    }

    /**
     * Pair of callbacks run on attach and detach; the default no-ops are used for every state
     * other than Edit.
     */
    internal class EditorBinder(private val onBind: () -> Unit = {}, private val onUnbind: () -> Unit = {}) {

        fun bind() {
            onBind()
        }

        fun unbind() {
            onUnbind()
        }
    }

    /**
     * Assigning a new binder runs the previous binder's unbind first, so moving from Edit to
     * another state detaches the editor even if the view stays attached.
     */
    private var editorBinder by Delegates.observable(EditorBinder()) { _, oldValue, _ ->
        oldValue.unbind()
    }

    /**
     * The binder stays assigned after unbind, so a later attach to the window would run its bind
     * callback again.
     */
    fun cancelEdit() {
        binding.root.hideSoftKeyboard()
        issueEditor.cancelCreate()
        editorBinder.unbind()
    }

    fun bind(model: BoardInlineCreateModel) {
        boardInlineCreateModel = model

        val stateVisibility: BoardInlineCreateViewState = model.viewState

        // The root is hidden only for Hidden; the create action and the editor view are each
        // visible only in their own state.
        ViewUtils.visibleIf(stateVisibility != BoardInlineCreateViewState.Hidden, binding.root)
        ViewUtils.visibleIf(stateVisibility == BoardInlineCreateViewState.CreateAction, binding.createAction)
        ViewUtils.visibleIf(stateVisibility == BoardInlineCreateViewState.Edit, binding.issueEditorView.root)

        // In the CreateAction state the whole root is the tap target; the listener is cleared
        // otherwise so taps on the editor do not start a new creation.
        if (stateVisibility == BoardInlineCreateViewState.CreateAction) {
            binding.root.setOnClickListener { view ->
                delegate.onCreateIssueClicked(
                    location = model.location,
                    attachMedia = false,
                    orientation = binding.root.resources.configuration.orientation
                )
            }
        } else {
            binding.root.setOnClickListener(null)
        }

        attachEditor = stateVisibility == BoardInlineCreateViewState.Edit
        // This assignment triggers the observable delegate, which unbinds the old binder before
        // the new one is stored.
        editorBinder = if (stateVisibility == BoardInlineCreateViewState.Edit) {
            EditorBinder(::attachEditor, ::detachEditor)
        } else {
            EditorBinder()
        }

        // If the root is already attached, onViewAttachedToWindow will not fire for this binder,
        // so it is bound here; otherwise binding waits for the attach callback.
        if (binding.root.isAttachedToWindow) {
            editorBinder.bind()
        }
    }

    /**
     * Removes the first TagView and every child after it, including an overflow text added by a
     * previous call, then adds tags. Indices 0 to LABEL_LIMIT get tags; at the next index an
     * overflow text showing the remaining count is added instead. With five labels: three tags,
     * then text formatted with 5 - 3 = 2.
     */
    private fun bindLabels(labels: Set<String>) {
        labelContainer?.let { container ->
            val i = container.children.indexOfFirst { it is TagView }
            if (i > -1) {
                container.removeViews(i, container.childCount - i)
            }
            labels.forEachIndexed { index, s ->
                if (index > LABEL_LIMIT) {
                    container.addView(
                        SecureTextView(binding.root.context).apply {
                            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            text = String.format(
                                binding.root.context.getString(R.string.board_labels_text),
                                labels.size - index
                            )
                            // The dimension value is applied as a pixel size.
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.root.context.dimenFor(R.dimen.text_size_small).value)
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    )
                    // Returns from bindLabels itself, because forEachIndexed is inline, so no
                    // further labels are added.
                    return
                }
                container.addView(
                    createTagView(
                        s,
                        TagView.Appearance.blueLight
                    )
                )
            }
        }
    }

    /**
     * Summary text is filled from the editor state only when the field is empty, so text still in
     * the field across a detach and reattach is kept.
     */
    @SuppressLint("CheckResult")
    private fun attachEditor() {
        summary.apply {
            if (text.isNullOrEmpty()) {
                setText(issueEditor.editorState.requireValue().summary)
            }
        }

        // observeForever is not tied to a lifecycle, so it needs the matching removeObserver in
        // detachEditor.
        issueEditor.editorState.observeForever(this)

        subscriptions = CompositeSubscription().apply {
            // Every change, including the clearing setText("") calls below, is pushed to the
            // editor's summary.
            this += RxTextView.textChanges(summary).subscribe {
                issueEditor.setSummary(it)
            }

            // Handle issue creation - via soft keyboard or hardware keyboard
            this += RxTextView.editorActionEvents(summary) { editorAction ->
                val isSoftKeyEvent = editorAction.actionId() == EditorInfo.IME_ACTION_DONE

                // A hardware Enter arrives as IME_NULL with a KeyEvent; both down and up are
                // consumed by returning true, and the filter below drops ACTION_UP so one press
                // acts once. A soft DONE has no KeyEvent, so its null action passes the filter.
                val isHardwareKeyEvent = editorAction.actionId() == EditorInfo.IME_NULL &&
                    editorAction.keyEvent()?.keyCode == KeyEvent.KEYCODE_ENTER &&
                    (editorAction.keyEvent()?.action == KeyEvent.ACTION_DOWN ||
                        editorAction.keyEvent()?.action == KeyEvent.ACTION_UP)

                isSoftKeyEvent || isHardwareKeyEvent
            }.filter { it.keyEvent()?.action != KeyEvent.ACTION_UP }.subscribe {
                // Blank text cancels the creation and hides the keyboard; otherwise the issue is
                // created. The field is cleared in both cases so the next issue starts empty.
                if (summary.text.isNullOrBlank()) {
                    summary.hideSoftKeyboard()
                    issueEditor.cancelCreate()
                } else {
                    issueEditor.createIssue()
                }
                summary.setText("")
            }

            // Clearing focus in the non-blank case fires the focus subscription below, which hides
            // the toolbar.
            this += summary.backPresses().subscribe {
                summary.hideSoftKeyboard()
                if (summary.text.isNullOrBlank()) {
                    issueEditor.cancelCreate()
                    summary.setText("")
                } else {
                    // Just clear focus when moving away, so the issue is kept as is.
                    summary.clearFocus()
                }
            }

            // Ensure that the focus events on the summary toggle the toolbar
            this += RxView.focusChanges(summary).subscribe { hasFocus ->
                updateToolbarVisibility(issueEditor.editorState.requireValue(), hasFocus)
            }
        }
    }

    /**
     * Reverses attachEditor: stops the event subscriptions, stops observing state and requests the
     * toolbar be hidden.
     */
    private fun detachEditor() {
        subscriptions.unsubscribe()
        issueEditor.editorState.removeObserver(this)
        setToolbarVisible(false)
    }

    /**
     * The toolbar is shown only when the summary is focused, there is more than one issue type and
     * the action is EditSummary. Losing focus hides both toolbar and keyboard; focus without the
     * other conditions leaves the toolbar unchanged.
     */
    private fun updateToolbarVisibility(state: IssueEditorState, isFocused: Boolean) {
        when {
            isFocused &&
                state.availableIssueTypes.size > 1 &&
                state.editorAction == EditorAction.EditSummary -> {
                setToolbarVisible(true)
            }
            !isFocused -> {
                setToolbarVisible(false)
                summary.hideSoftKeyboard()
            }
        }
    }

    // Posted to the handler so that only the latest visibility change is applied
    private fun setToolbarVisible(isVisible: Boolean) {
        showToolbar = isVisible
        // Removing the pending runnable before posting means a show followed by a hide before the
        // looper runs results in a single dismiss.
        handler.removeCallbacks(updateToolbarVisibility)
        handler.post(updateToolbarVisibility)
    }

    private fun createTagView(label: String, appearance: TagView.Appearance): TagView {
        return TagView(binding.root.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The same dimension is used for the right and bottom margins; left and top stay
                // zero.
                setMargins(
                    0, 0, binding.root.resources.getDimension(R.dimen.boards_issue_internal_horizontal_margin).toInt(),
                    binding.root.resources.getDimension(R.dimen.boards_issue_internal_horizontal_margin).toInt()
                )
            }
            setText(label)
            this.appearance = appearance
        }
    }

    /**
     * A flagged issue gets the flagged background and a visible flag icon; otherwise the plain
     * issue background is used and the icon is hidden.
     */
    private fun bindFlag(flagged: Boolean) {
        if (flagged) {
            binding.issueEditorView.root.setBackgroundResource(R.drawable.jira_bg_board_flagged_issue_background)
            flag.visibility = View.VISIBLE
        } else {
            binding.issueEditorView.root.setBackgroundResource(R.drawable.jira_bg_board_issue)
            flag.visibility = View.GONE
        }
    }

    /**
     * Orientation is the root's current configuration orientation at the time of the tap.
     */
    interface Delegate {
        fun onCreateIssueClicked(location: InlineCreateLocation, attachMedia: Boolean, orientation: Int)
    }
}

/**
 * Compared against the label index, so up to three tags (indices 0 to 2) are shown before the
 * overflow text.
 */
private const val LABEL_LIMIT: Int = 2
