package com.atlassian.android.jira.core.features.issue.common.field.common.base

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

/**
 * A view that contains different display modes and edit views for an issue field. This view is
 * responsible for handling the lifecycle of the [FieldDisplay] and [FieldEditor] properly, by managing
 * view attaches, lifecycle, and keeping track of the currently bound edit request.
 *
 * State is managed externally. Bindings should occur via the [bind] method.
 * Another point of note is that in the case of editing, changes are not applied directly to the model.
 * Committing the edit as an [EditRequest] must be done by the external consumer by calling [onCommitEdit].
 *
 * @param context The activity context.
 * @param descriptor The [FieldDescriptor] that will be used to describe the behavior of this field.
 *
 */
class FieldView(context: Context, private val descriptor: FieldDescriptor) : FrameLayout(context),
    View.OnClickListener, LifecycleOwner {

    /**
     * The currently bound ViewInfo.
     */
    var info: ViewInfo<*>? = null
        private set

    /**
     * An optional extension to the usual library of callbacks enabling a custom handler for when
     * this FieldView has been clicked by the user.
     *
     * If this callback returns true, then default FieldView behavior for click handling will be
     * bypassed. Otherwise, the FieldView retains its default behavior.
     */
    var onFieldClickedListener: ((FieldView, IssueField, EditRequest?, ViewInfo.State?, Boolean) -> Boolean)? = null

    /**
     * Lifecycle of this view, resumed on attach and destroyed on detach.
     */
    private var lifecycleRegistry = LifecycleRegistry(this)
    val mentionListener: ViewInfo.MentionListener?
        get() = info?.mentionListener

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * @return An anchor view for the edit [ViewInfo].
     */
    val editAnchor: View
        get() = descriptor.editAnchor

    /**
     * Besides storing the view on the descriptor, the setter routes its clicks through onClick,
     * the same path as clicks on the container.
     */
    var activeView: View?
        get() = descriptor.activeView
        set(activeView) {
            descriptor.activeView = activeView
            activeView?.setOnClickListener(this)
        }

    /**
     * Throws IllegalArgumentException if no active view was set; because T is reified, a wrong
     * type fails here with ClassCastException.
     */
    inline fun <reified T : View> getActiveViewAs(): T {
        return requireNotNull(activeView) {
            "the active view should not be null, init was not called correctly"
        } as T
    }

    /**
     * Keeps track of the currently loaded state.
     */
    private var currentlyLoadedState: ViewInfo.State? = null

    /**
     * Prevents bindings to the same ViewInfo if the ViewInfo has not changed.
     */
    private var ignoreEqualInternalBindings = true

    init {
        // Match the parent's width and wrap the content's height.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // The descriptor builds its container content before this view registers itself as the
        // click listener.
        descriptor.initContainer(this)

        // Clicks on the field are handled by onClick.
        isClickable = true
        setOnClickListener(this)
        // The editors bound into this view find their lifecycle through the view tree, also before it is attached.
        setViewTreeLifecycleOwner(this)
    }

    /**
     * Observers registered before attach only get lifecycle events once the view is attached;
     * ON_RESUME moves the registry up through the intermediate states.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * The lifecycle is destroyed before super runs, so observers are torn down while the view is
     * still in its detaching state. It then starts over: a view the list recycles may be bound again
     * before it is attached, and the editors bound then observe the lifecycle that its attach resumes.
     */
    override fun onDetachedFromWindow() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        lifecycleRegistry = LifecycleRegistry(this)
        super.onDetachedFromWindow()
    }

    /**
     * Offers the click to [onFieldClickedListener] first; if the listener is missing or doesn't
     * consume it, an edit is requested.
     */
    override fun onClick(v: View) {
        // A listener that returns true fully replaces the default behaviour; false or no listener
        // falls back to requesting an edit.
        if (onFieldClickedListener == null || !offerFieldViewClicked(onFieldClickedListener!!)) {
            onRequestEdit()
        }
    }

    /**
     * Commits the edit request in an incomplete state, without committing the edit to the issue.
     *
     * This method can be invoked with a null [EditRequest], which will indicate to the editor bound
     * to this field that the user is in the process of editing.
     *
     * An IllegalStateException will be thrown if a null request is passed while not creating, as a
     * null request is only allowed in create mode.
     */
    fun onIncompleteEdit(editRequest: EditRequest?) {
        // Also throws if no info has been bound yet, because viewInfo() requires one.
        if (editRequest == null && !viewInfo().isCreating) {
            throw IllegalStateException("Sending a null incomplete edit is only allowed in create mode")
        }

        // Only the local info changes; currentlyLoadedState and the display stay as they are until
        // the consumer calls bind.
        info = viewInfo().withRequest(editRequest)
            .withState(ViewInfo.State.EDITING)
        viewInfo().requireEditListener().onIncompleteEdit(viewInfo(), false)
    }

    /**
     * Commits the edit request in a complete state, optionally committing the edit to the issue.
     *
     * If the edit request is not flagged as a content edit, then the external callback will be
     * made OnCancelEdit, therefore performing no update
     */
    fun onCompleteEdit(editRequest: EditRequest) {
        // In create mode the field returns straight to VIEWING; otherwise it shows LOADING until
        // the consumer binds a result.
        info = viewInfo().withRequest(editRequest)
            .withState(if (viewInfo().isCreating) ViewInfo.State.VIEWING else ViewInfo.State.LOADING)

        // The info set above usually equals what the consumer binds next, which bind would skip.
        // That skip is turned off once, so the display is refreshed.
        ignoreEqualInternalBindings = false

        // An edit that does not update content is reported as a cancel, so the consumer performs
        // no update.
        if (editRequest.isUpdatingContent) {
            viewInfo().requireEditListener().onCompleteEdit(viewInfo())
        } else {
            viewInfo().requireEditListener().onCancelEdit(viewInfo())
        }
    }

    /**
     * Report the validation state of the FieldView to its container.
     */
    fun onValidationStateChanged(result: ValidationResult) {
        descriptor.onValidationStateChanged(result)
    }

    /**
     * Handle a request to cancel the editing of the content of this FieldView.
     */
    fun onCancelEdit() {
        viewInfo().requireEditListener().onCancelEdit(viewInfo())
        hideSoftKeyboard()
    }

    /**
     * Commits the edit request bound to this edit view, and asks the consumer to update the info
     */
    fun onCommitEdit() {
        // A request must already be bound, normally via onIncompleteEdit; otherwise this throws
        // IllegalArgumentException.
        val request = viewInfo().request ?: throw IllegalArgumentException("Edit request cannot be null when committing an edit")

        onCompleteEdit(request)
        hideSoftKeyboard()
    }

    /**
     * Assumes that the previously bound edit request had to be completed as a valid
     * request. If the edit fails to commit, then this method provides a default behavior for
     * retrying the [EditRequest]'s current state, committing it.
     *
     * The main use case for this method is to allow consistency when reverting from an edit
     * error state, without requiring an extra edit.
     */
    fun onRetryEdit() {
        // Resends the currently bound request unchanged, so the user does not have to edit again.
        onCommitEdit()
    }

    /**
     * Handles an incoming request to edit the contents of this FieldView.
     *
     * If an edit request is already bound to this FieldView, it is reused; otherwise a new empty
     * request is created.
     */
    fun onRequestEdit() {
        if (canEdit()) {
            // The EDITING info is handed to the listener only; this.info is not replaced until the
            // consumer binds it.
            val info =
                viewInfo().withRequest(
                    viewInfo().request ?: EditRequest(
                        viewInfo().content.key,
                        null,
                        false,
                        if (viewInfo().isCreating) EditRequest.EditType.CREATE else EditRequest.EditType.UPDATE
                    )
                )
                    .withState(ViewInfo.State.EDITING)
            info.requireEditListener().onIncompleteEdit(info, true)
        }
    }

    /**
     * @return true if the field is in an editable state and its editor has a listener attached, false otherwise.
     */
    fun canEdit(): Boolean =
        viewInfo().editListener != null && (viewInfo().content.hasEditMeta && viewInfo().content.requireEditMeta().isEditable) &&
                descriptor.acceptNewEdit(this, viewInfo().content, viewInfo().request) &&
                currentlyLoadedState != ViewInfo.State.LOADING &&
                (currentlyLoadedState != ViewInfo.State.EDITING || viewInfo().isCreating)

    /**
     * Binds the specified ViewInfo to this FieldView.
     */
    fun bind(newViewInfo: ViewInfo<*>) {
        // An info equal to the bound one is skipped, unless an edit was completed since the
        // last bind.
        if (null != info && info == newViewInfo && ignoreEqualInternalBindings) {
            return
        }

        // Resets the one-shot override from onCompleteEdit, so later equal binds are skipped
        // again.
        ignoreEqualInternalBindings = true
        info = newViewInfo

        // Other states leave the display untouched, but currentlyLoadedState is still updated
        // below.
        when (newViewInfo.state) {
            ViewInfo.State.VIEWING -> setToViewing(newViewInfo)
            ViewInfo.State.EDITING -> setToEditing(newViewInfo)
            ViewInfo.State.LOADING -> setToLoading(newViewInfo)
            ViewInfo.State.ERROR -> setToError(newViewInfo)
            else -> {}
        }
        // Recorded after the switch, so the setTo methods compare against the previous state.
        currentlyLoadedState = newViewInfo.state
    }

    /**
     * Communicates the clicked event to the external provided Handler
     * The external receiver will decide what to do with the event.
     */
    private fun offerFieldViewClicked(listener: (FieldView, IssueField, EditRequest?, ViewInfo.State?, Boolean) -> Boolean): Boolean {
        return listener.invoke(this, viewInfo().content, viewInfo().request, currentlyLoadedState, viewInfo().isCreating)
    }

    private fun setToViewing(newViewInfo: ViewInfo<*>) {
        // Displays are initialised only when the state changes; rebinding in the same state reuses
        // them.
        if (currentlyLoadedState != ViewInfo.State.VIEWING) {
            descriptor.initViewingDisplay(this)
        }
        descriptor.editorInactive(this, newViewInfo.content)
        descriptor.bindAsViewing(this, newViewInfo.content, newViewInfo.request)
        descriptor.bindAsViewing(this, newViewInfo.content, newViewInfo.request, newViewInfo.isCreating)
    }

    private fun setToEditing(newViewInfo: ViewInfo<*>) {
        if (currentlyLoadedState != ViewInfo.State.EDITING) {
            // Coming from LOADING or ERROR, the viewing display is rebuilt before the editor is
            // set up.
            if (currentlyLoadedState != ViewInfo.State.VIEWING) {
                descriptor.initViewingDisplay(this)
            }
            descriptor.initEditor(this)
        }
        descriptor.bindAsEditing(this, newViewInfo.content, newViewInfo.request, newViewInfo.isCreating)
        descriptor.bindEditor(this, newViewInfo.content, newViewInfo.request)
    }

    private fun setToLoading(newViewInfo: ViewInfo<*>) {
        if (currentlyLoadedState != ViewInfo.State.LOADING) {
            descriptor.initLoadingDisplay(this)
        }
        descriptor.editorInactive(this, newViewInfo.content)
        descriptor.bindAsLoading(this, newViewInfo.content, newViewInfo.request)
        descriptor.bindAsLoading(this, newViewInfo.content, newViewInfo.request, newViewInfo.isCreating)
    }

    private fun setToError(newViewInfo: ViewInfo<*>) {
        if (currentlyLoadedState != ViewInfo.State.ERROR) {
            descriptor.initErrorDisplay(this)
        }
        descriptor.editorInactive(this, newViewInfo.content)
        descriptor.bindAsError(this, newViewInfo.content, newViewInfo.request, newViewInfo.error)
        descriptor.bindAsError(this, newViewInfo.content, newViewInfo.request, newViewInfo.error, newViewInfo.isCreating)
    }

    /**
     * Every public entry point that calls this throws IllegalArgumentException until bind has run
     * once.
     */
    private fun viewInfo(): ViewInfo<*> = requireNotNull(info) { "FieldView info cannot be null" }

}
