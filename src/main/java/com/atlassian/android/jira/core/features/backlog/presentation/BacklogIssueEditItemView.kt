/*
 * Renders one inline issue editor for a backlog list: a summary field, an issue-type icon and a
 * keyboard toolbar offering issue types, all driven by the model given to bind, which must be
 * called before the view is attached. On attach, the model's states are paired with a flag saying
 * whether editing has just begun, and each pair is switch-mapped to a render action followed,
 * while editing, by streams of user input. User input becomes Intents that are sent to the model
 * and also update the keyboard, toolbar and icon locally. Every action runs on the main thread,
 * and detaching dismisses the toolbar and ends the subscription.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewBacklogIssueEditItemBinding
import com.atlassian.android.jira.core.common.internal.presentation.widget.KeyboardToolbar
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.toggleSoftKeyboard
import com.atlassian.android.jira.core.common.internal.util.android.AscendingViewSequence
import com.atlassian.android.jira.core.common.internal.util.android.getAttributeValue
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.features.backlog.data.IssueInlineEditor
import com.atlassian.android.jira.core.features.backlog.data.IssueInlineEditor.Event
import com.atlassian.android.jira.core.features.backlog.data.IssueInlineEditor.Intent
import com.atlassian.android.jira.core.features.backlog.data.IssueInlineEditor.Intent.Cancel
import com.atlassian.android.jira.core.features.backlog.data.IssueInlineEditor.Intent.SetIssueType
import com.atlassian.android.jira.core.features.backlog.data.IssueInlineEditor.Intent.SetSummary
import com.atlassian.android.jira.core.features.backlog.data.IssueInlineEditor.Intent.Submit
import com.atlassian.android.jira.core.features.backlog.data.IssueInlineEditor.Model
import com.atlassian.android.jira.core.features.backlog.data.IssueInlineEditor.State
import com.atlassian.android.jira.core.features.backlog.data.IssueInlineEditor.State.Editing
import com.atlassian.android.jira.core.features.backlog.data.IssueInlineEditor.State.Initializing
import com.atlassian.android.jira.core.features.board.inlinecreate.view.ToolbarContentView
import com.atlassian.android.jira.core.features.discovery.presentation.Tooltip
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueTypeAdapter
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.javaextensions.Optional
import rx.Emitter
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class BacklogIssueEditItemView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, set, defStyle) {

    /**
     * Inflated with this view as the parent, so the bound children live directly inside this
     * ConstraintLayout.
     */
    private val binding: ViewBacklogIssueEditItemBinding = ViewBacklogIssueEditItemBinding.inflate(layoutInflater, this)

    private val issueTypeAdapter = IssueTypeAdapter()

    /**
     * Shares issueTypeAdapter, so a choice made in the toolbar reaches events() through
     * issueTypeAdapter.selections.
     */
    private val toolbarContent: ToolbarContentView by lazy { ToolbarContentView(context, issueTypeAdapter) }

    private val toolbar: KeyboardToolbar by lazy { KeyboardToolbar(this, toolbarContent) }

    /**
     * Holds the state subscription while the view is attached; it is null after detach.
     */
    private var subscription: Subscription? = null
    /**
     * Read by the state getter in onAttachedToWindow, so bind must run before attach.
     */
    private lateinit var model: IssueInlineEditor.Model
    /**
     * Stays set once created, so the issue-type tooltip is built at most once per view.
     */
    private var tooltip: Tooltip? = null

    /**
     * Each read builds a new chain. The seed (null, false) is filtered out, and every later pair
     * holds the new state and startedEditing(previous, new); for example Initializing, Editing,
     * Editing gives (Initializing,false), (Editing,true), (Editing,false).
     */
    private val state: Observable<Pair<State, Boolean>>
        get() = model.state
            .scan(Pair<State?, Boolean>(null, false)) { cur, new -> new to startedEditing(cur.first, new) }
            .filter { it.first != null }
            .map { it.first!! to it.second }

    init {
        // Full list width, height wrapping the content.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundResource(context.getAttributeValue(R.attr.selectableItemBackground))

        with(binding.summary) {
            // isSingleLine is set after the input type and maxLines after isSingleLine, so the
            // text wraps over many lines while the enter key still fires an editor action rather
            // than inserting a newline.
            inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE
            isSingleLine = true
            maxLines = Integer.MAX_VALUE
            setHorizontallyScrolling(false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears any earlier subscription so a repeated attach never leaves two running.
        subscription?.unsubscribe()
        // switchMap drops the previous state's input streams, so only the latest Editing state
        // reacts to user input.
        subscription = state
            .switchMap { onStateChanged(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        toolbar.dismiss()
        subscription?.unsubscribe()
        subscription = null
    }

    /**
     * Hides the keyboard, then builds and immediately runs the Cancel action so the model and the
     * toolbar are updated together.
     */
    fun cancelEdit() {
        hideSoftKeyboard()
        onIntent(Intent.Cancel)()
    }

    /**
     * Only stores the model; an attached view keeps rendering the model it had when it subscribed.
     */
    fun bind(model: Model) {
        this.model = model
    }

    private fun onStateChanged(state: Pair<State, Boolean>): Observable<() -> Unit> {
        val effects: Observable<() -> Unit> = when (state.first) {
            is Editing -> events()
            else -> Observable.empty()
        }
        // The render action comes first, then the input effects; states other than Editing produce
        // only the render action.
        return effects.startWith(onStateChanged(state.first, state.second))
    }

    /**
     * Returns a deferred action that the subscriber runs later on the main thread.
     */
    private fun onStateChanged(
        newState: State,
        editingStarted: Boolean
    ): () -> Unit = {
        when (newState) {
            Initializing -> onInitializing()
            is Editing -> onEditing(editingStarted, newState)
        }
    }

    internal fun onEditing(editingStarted: Boolean, state: Editing) {
        binding.initializing.visibility = View.GONE
        binding.summary.visibility = View.VISIBLE
        // Text and focus are set only when editing begins or the state is a reset, so later
        // Editing updates do not overwrite what the user is typing.
        if (editingStarted || state.isReset) {
            binding.summary.setText(state.summary)
            binding.summary.requestFocus()
        }
        binding.issueTypeIcon.visibility = View.VISIBLE
        state.issueType.icon?.let { binding.issueTypeIcon.load(ImageModel.URL(it)) }
        issueTypeAdapter.setData(state.issueTypes)
        issueTypeAdapter.selected = Optional.Value(state.issueType)
        // The callback may ask for a tooltip; the check is repeated before drawing in case one was
        // created in between.
        toolbar.show {
            if (state.showIssueTypeTooltip && tooltip == null) {
                // before the next frame is drawn, once the choices are laid out: the tooltip stands their height above them
                toolbarContent.doOnPreDraw { if (tooltip == null) showTooltip() }
            }
        }
        tooltip?.performClick()
        // The keyboard is toggled only when editing first starts.
        if (editingStarted) {
            binding.summary.toggleSoftKeyboard()
        }
    }

    internal fun showTooltip() {
        // If no ancestor with id rootV is found, tooltip stays null and the next Editing state may
        // try again.
        viewParent?.let { parent ->
            tooltip = Tooltip(
                parentView = parent as ViewGroup,
                message = resources.getString(R.string.issue_type_tooltip),
                position = Tooltip.Position.TOP_CENTER,
                targetView = toolbarContent.guideline,
                offset = toolbarContent.height,
                maxWidthForPositioning = parent.width,
                onDismiss = {
                    model.listener(Event.TooltipDismissed)
                }
            )
        }
    }

    /**
     * The first ViewGroup with id rootV in the AscendingViewSequence that starts from this view.
     */
    private val viewParent: View?
        get() = AscendingViewSequence(this).firstOrNull { it is ViewGroup && it.id == R.id.rootV }

    internal fun onInitializing() {
        binding.initializing.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the row's space while the spinner shows.
        binding.summary.visibility = View.INVISIBLE
        binding.issueTypeIcon.visibility = View.INVISIBLE
        toolbar.dismiss()
    }

    /**
     * A tap on the row or on the summary focuses the field and reopens the toolbar. Text changes
     * are published, so cancelOnScroll, the summary updates and the submit logic share a single
     * text-watching subscription.
     */
    private fun events(): Observable<() -> Unit> {
        val clicks = Observable
            .merge(
                RxView.clicks(this),
                RxView.clicks(binding.summary)
            )
            .map { onClicked }
        return Observable
            .merge<Intent>(
                issueTypeAdapter.selections.map(::SetIssueType),
                binding.summary.backPresses().map { Cancel },
                RxTextView.textChangeEvents(binding.summary)
                    .map { it.text() }
                    .publish { summaries ->
                        Observable.merge<Intent>(
                            summaries.compose(cancelOnScroll),
                            summaries
                                .skip(1)
                                .map(CharSequence::toString)
                                .map(::SetSummary),
                            Observable
                                .combineLatest(
                                    summaries,
                                    // Soft "done" key, or a hardware enter key press
                                    RxTextView.editorActionEvents(binding.summary) {
                                        // This predicate marks the action as handled for the done
                                        // key and for a hardware enter on key down or key up,
                                        // while the filter below drops the key-up event so that
                                        // one press yields one action. Each action is paired with
                                        // the latest text: empty text gives Cancel and any other
                                        // text gives Submit.
                                        it.actionId() == EditorInfo.IME_ACTION_DONE ||
                                            it.actionId() == EditorInfo.IME_NULL &&
                                            it.keyEvent()?.keyCode == KeyEvent.KEYCODE_ENTER &&
                                            (it.keyEvent()?.action == KeyEvent.ACTION_DOWN ||
                                                it.keyEvent()?.action == KeyEvent.ACTION_UP)
                                    }.filter { it.keyEvent()?.action != KeyEvent.ACTION_UP }
                                ) { summary, _ ->
                                    if (TextUtils.isEmpty(summary)) Cancel else Submit
                                }
                        )
                    }
            )
            .map<() -> Unit>(::onIntent)
            .mergeWith(clicks)
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Shared by both click sources in events().
     */
    private val onClicked: () -> Unit = {
        binding.summary.requestFocus()
        toolbar.show()
    }

    // Cancels an empty edit as soon as the user starts dragging the parent list
    private val cancelOnScroll: Observable.Transformer<CharSequence, Intent> = Observable.Transformer { summaries: Observable<CharSequence> ->
        val recyclerView = parent as? RecyclerView
        // Without a RecyclerView parent there is nothing to watch, so no Cancel is emitted.
        if (recyclerView == null) Observable.empty()
        else {
            // Emits Cancel whenever the latest text is empty and the latest scroll state is
            // dragging; after typing "a", a drag emits nothing.
            Observable
                .combineLatest(
                    summaries,
                    recyclerView.scrollStateChanges()
                ) { summary, scrollState ->
                    summary.isEmpty() && scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                }
                .filter { it }
                .map { Cancel as Intent }
        }
    }

    /**
     * The model receives the intent first, and the local effects follow in the same action.
     */
    private fun onIntent(event: Intent): () -> Unit {
        return {
            model.onIntent(event)
            when (event) {
                Cancel -> {
                    toolbar.dismiss()
                    binding.summary.hideSoftKeyboard()
                }
                is SetIssueType -> {
                    // The icon is updated at once from the chosen type, without waiting for a new
                    // state; a null icon leaves the old image.
                    event.value.icon
                        ?.let {
                            binding.issueTypeIcon.load(ImageModel.URL(it))
                        }
                    binding.summary.toggleSoftKeyboard()
                }
                else -> Unit
            }
        }
    }

    /**
     * True only on the change from no state or a non-Editing state into Editing; Editing to
     * Editing gives false.
     */
    private fun startedEditing(
        currentState: State?,
        newState: State
    ) = (currentState == null || currentState !is Editing) && newState is Editing
}

/**
 * The list's scroll states as they change, for as long as the stream is subscribed.
 */
private fun RecyclerView.scrollStateChanges(): Observable<Int> = Observable.create({ emitter ->
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            emitter.onNext(newState)
        }
    }
    addOnScrollListener(listener)
    // The listener is removed when the stream is unsubscribed, and LATEST keeps only the newest
    // state if the consumer falls behind.
    emitter.setCancellation { removeOnScrollListener(listener) }
}, Emitter.BackpressureMode.LATEST)
