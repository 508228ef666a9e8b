/*
 * A hybrid rich-text editor view that runs in one of two layouts, a full-page editor or a compact
 * editor with a bottom toolbar, a resizable frame and an expand button. Most public methods
 * forward to the inner FullEditorView, which this class builds and initialises with a web view
 * holder, the toolbar and a progress listener. The web view holder comes from a ViewModel keyed by
 * a string derived from the config, so it can outlive the view and be shared or prewarmed through
 * warmUp. The view keeps its own lifecycle, RESUMED while attached and DESTROYED after detach, and
 * the toolbar and the height animations depend on it. In compact mode, layout, focus and expand
 * events feed the height logic, which clamps the editor frame to the space left in an enclosing
 * container.
 */
package com.atlassian.mobilekit.editor.hybrid

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.atlassian.mobilekit.androidextensions.applyConstraints
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.hide
import com.atlassian.mobilekit.androidextensions.pxToDp
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.androidextensions.show
import com.atlassian.mobilekit.editor.core.internal.endTrace
import com.atlassian.mobilekit.editor.hybrid.databinding.CompactEditorLayoutBinding
import com.atlassian.mobilekit.editor.hybrid.databinding.FullPageEditorLayoutBinding
import com.atlassian.mobilekit.editor.hybrid.internal.FullEditorView
import com.atlassian.mobilekit.editor.hybrid.internal.HybridEditorWebViewPool
import com.atlassian.mobilekit.editor.hybrid.internal.NextgenFullPageToolbar
import com.atlassian.mobilekit.editor.hybrid.internal.ProgressBarProgressStatusListener
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView
import com.atlassian.mobilekit.fabric.toolbar.Toggle
import com.atlassian.mobilekit.function.SingleExecution
import com.atlassian.mobilekit.hybrid.core.isWebViewAvailable
import com.atlassian.mobilekit.hybrid.core.webViewReuseWorkaroundMode
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.CONTENT_ENABLED_ALL_WITH_IMAGIFY
import com.atlassian.mobilekit.module.editor.Configuration
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.MediaToolbarCallback
import com.atlassian.mobilekit.module.editor.media.BitmapProcessor
import com.atlassian.mobilekit.module.editor.media.MediaPickerProvider
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.servicelocator.ContextSearch
import com.atlassian.mobilekit.servicelocator.DiContextWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

open class EditorView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    tracker: EditorAnalyticsTracker,
    config: EditorConfig? = null,
    editorComponent: HybridEditorComponent? = null,
    private val fragment: Fragment? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleOwner, MediaPickerProvider, BitmapProcessor {

    /**
     * The DI component, taken from the constructor or found through the context; it supplies the
     * config when none is passed.
     */
    private val dependencyContext: HybridEditorComponent
    internal val config: EditorConfig
    private val editorAppearance: EditorAppearance
    /**
     * Fixed once in init: forced to false whenever the context reports a web view reuse workaround
     * mode, otherwise copied from the config.
     */
    private val isReuseWebViewEnabled: Boolean
    var onSubmitListener: ((String) -> Unit)? = null
    var onEditorFocusChangedListener: ((Boolean) -> Unit)? = null
    /**
     * The last focus state sent to onEditorFocusChangedListener; null means nothing has been
     * reported since creation or the last detach.
     */
    private var hadFocusBeforeChange: Boolean? = null

    /**
     * Replacing the header removes the old view first. The scroll listener is registered only when
     * there was no previous header, so swapping headers never adds it twice, and clearing the
     * header removes it and resets the extra top padding to 0.
     */
    var headerView: View? = null
        set(value) {
            field?.let { removeView(it) }

            value?.let { header ->
                header.addOnLayoutChangeListener { view, _, _, _, bottom, _, _, _, oldBottom ->
                    if (bottom != oldBottom) {
                        fullEditorView.updateExtraPaddingTop(view.context.pxToDp(view.measuredHeight))
                    }
                }

                // Index 1 places the header directly after the first child view instead of at the
                // end.
                addView(header, 1, ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                applyConstraints {
                    connect(header.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                }

                field ?: fullEditorView.addWebViewScrollChangeListener(scrollListener)
            } ?: run {
                fullEditorView.updateExtraPaddingTop(0)
                fullEditorView.removeWebViewScrollChangeListener(scrollListener)
            }

            field = value
        }
    private val showSubmitButton: Boolean
        get() {
            val editorAppearance = editorAppearance
            return if (editorAppearance is EditorAppearance.Compact) {
                editorAppearance.showSubmitButton
            } else {
                false
            }
        }
    private val hint get() = config.placeholder
    private val enclosingContainerId: Int?
        get() {
            return (editorAppearance as? EditorAppearance.Compact)?.enclosingContainerId
        }
    /**
     * Used as the container height when no enclosing container id is set or its view is not found;
     * each assignment recomputes the compact height at once.
     */
    var enclosingContainerHeightOverride: Int? = null
        set(value) {
            field = value
            recomputeCompactEditorHeight()
        }

    /**
     * Moves the header up by the editor's scroll offset, capped at the header's own height, so it
     * slides out of sight and stops there. Example: header 120px, scrollY 50 gives translationY
     * -50; scrollY 300 gives -120.
     */
    private var scrollListener: (Int, Int, Int, Int) -> Unit = { _, scrollY, _, _ ->
        headerView?.apply {
            translationY = -scrollY.coerceAtMost(measuredHeight).toFloat()
        }
    }

    /**
     * Invoked from the editor-ready listener added at the end of init, to report the
     * ready-to-interact point to analytics.
     */
    internal val onReadyToInteract = SingleExecution.once {
        tracker.trackReadyToInteractComplete()
    }

    /**
     * The view acts as its own LifecycleOwner. The toolbar and its view-model observer are bound
     * to it, and onEditorHeightChanged runs only while it is RESUMED.
     */
    private val lifeCycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: LifecycleRegistry
        get() = lifeCycleRegistry

    /**
     * The last editor height reported by the editor; it is reapplied when the editor is ready to
     * render and when the expand button toggles.
     */
    private var lastKnownHeight = resources.getDimension(R.dimen.compact_editor_collapsed_min_height).toInt()
    /**
     * Registered only for the compact appearance. When the view is laid out and no layout is
     * pending, the height is recomputed at once. Otherwise a one-shot layout change listener
     * removes itself on the next layout pass and then recomputes, so the measured heights it reads
     * are current.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            recomputeCompactEditorHeight()
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    recomputeCompactEditorHeight()
                }
            })
        }
    }
    /**
     * With collapsible mode, the toolbar expands when focus is inside this view and collapses
     * otherwise. The focus listener is called only when hasFocus() differs from the last reported
     * value, or on the first change after creation or detach. Example: previous null and new false
     * reports false; a later focus move between outside views, still false, reports nothing.
     */
    private val globalFocusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
        if (this.config.isCollapsibleEnabled) {
            updateToolbarExpandedState()
        }
        onEditorFocusChangedListener?.also { listener ->
            if (hasFocus().let { newFocus ->
                    hadFocusBeforeChange.let { previousFocus ->
                        previousFocus == null || previousFocus != newFocus
                    }.also { if (it) { hadFocusBeforeChange = newFocus } }
                }) {
                listener.invoke(hasFocus())
            }
        }
    }

    private val editorToolbar: NextgenFullPageToolbar
    /**
     * Set only for the compact appearance; it stays null for full page, so the height methods do
     * nothing there.
     */
    private var editorViewFrame: FrameLayout? = null
    internal var fullEditorView: FullEditorView
    private val webViewHolder: HybridEditorWebViewHolder

    /**
     * Creates the compact toolbar in code, adds it to this layout and pins its bottom to the
     * parent's bottom, so the editor frame sits above it.
     */
    private fun inflateCompactEditorToolbar() =
        NextgenFullPageToolbar(
            context = context,
            config = config,
        ).also { view ->
            view.id = R.id.editorToolbar
            addView(view)
            with(view.layoutParams) {
                height = WRAP_CONTENT
                width = MATCH_PARENT
                view.layoutParams = this
            }
            applyConstraints {
                connect(R.id.editorToolbar, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
        }

    /**
     * Does nothing unless the lifecycle is RESUMED, so the animated resize only runs while
     * attached. The change is animated over 200ms on the enclosing container if one is found, or
     * on this view.
     */
    private fun onEditorHeightChanged(editorHeightPx: Int?) {
        if (lifeCycleRegistry.currentState == Lifecycle.State.RESUMED) {
            val transition = ChangeBounds()
            transition.duration = 200
            val container = enclosingContainerId?.let { rootView.findViewById<ViewGroup?>(it) } ?: this
            TransitionManager.beginDelayedTransition(container, transition)
            // A null height keeps the stored value, and the requested height below falls back to
            // 0, which the clamp raises to the minimum.
            editorHeightPx?.let { lastKnownHeight = it }
            editorViewFrame?.run {
                (this.layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        // The reported height is in dp and is converted to px, then clamped to the
                        // collapsed min and max dimensions. Example: 80dp at density 2 gives
                        // 160px; with bounds 100px and 400px it stays 160.
                        val requestedHeight =
                            context.dpToPx(editorHeightPx ?: 0)
                                .coerceIn(
                                    resources.getDimension(R.dimen.compact_editor_collapsed_min_height).toInt(),
                                    resources.getDimension(R.dimen.compact_editor_collapsed_max_height).toInt(),
                                )
                        val availableHeight = calculateAvailableHeight()
                        // Expanded with a known available height: the frame and the inner editor
                        // fill it. Not expanded but requested taller than available: both are
                        // capped to the available height. Otherwise, including when no container
                        // height is known, the frame takes the requested height and the inner
                        // editor the max dimension.
                        height =
                            when {
                                availableHeight != null && isExpandedCompact -> {
                                    fullEditorView.layoutParams =
                                        (fullEditorView.layoutParams as FrameLayout.LayoutParams)
                                            .apply { height = availableHeight }
                                    availableHeight
                                }
                                availableHeight != null && requestedHeight > availableHeight -> {
                                    fullEditorView.layoutParams =
                                        (fullEditorView.layoutParams as FrameLayout.LayoutParams)
                                            .apply { height = availableHeight }
                                    availableHeight
                                }
                                else -> {
                                    fullEditorView.layoutParams =
                                        (fullEditorView.layoutParams as FrameLayout.LayoutParams)
                                            .apply {
                                                height = resources.getDimension(R.dimen.compact_editor_collapsed_max_height).toInt()
                                            }
                                    requestedHeight
                                }
                            }

                        // Assigning the layout params back makes the view request a layout with
                        // the new height.
                        this@run.layoutParams = this
                    }
            }
        }
    }

    /**
     * Runs after layout changes, and when the height override changes. It only shrinks an
     * oversized frame, or in expanded mode matches the frame to the available space in either
     * direction. Heights below the collapsed minimum are raised to it, and nothing happens when no
     * container height is known or there is no frame. Example: available 300px and frame 500px
     * shrinks both views to 300; frame 200px with the editor not expanded stays as is.
     */
    private fun recomputeCompactEditorHeight() {
        calculateAvailableHeight()
            ?.coerceAtLeast(resources.getDimension(R.dimen.compact_editor_collapsed_min_height).toInt())
            ?.let { newHeight ->
                val editorViewFrame = editorViewFrame ?: return
                if (editorViewFrame.height > newHeight || (isExpandedCompact && editorViewFrame.height != newHeight)) {
                    fullEditorView.layoutParams =
                        (fullEditorView.layoutParams as FrameLayout.LayoutParams).apply { height = newHeight }
                    editorViewFrame.layoutParams =
                        (editorViewFrame.layoutParams as ConstraintLayout.LayoutParams).apply { height = newHeight }
                }
            }
    }

    fun isContentSubmittable(): Boolean {
        return fullEditorView.isContentSubmittable()
    }

    /**
     * Toggled by the expand button. When true, the compact frame fills all of the available
     * height.
     */
    private var isExpandedCompact = false

    /**
     * The component is found through the context when none is passed. It also builds the analytics
     * tracker, whose appearance comes from the given config or from a config created by the
     * component.
     */
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        editorComponent: HybridEditorComponent =
            ContextSearch.getDiContextAs(context, HybridEditorComponent::class.java),
        config: EditorConfig? = null,
        fragment: Fragment? = null,
    ) : this(
        context = context,
        attrs = attrs,
        defStyleAttr = defStyleAttr,
        tracker = EditorAnalyticsTracker(
            provider = editorComponent.analyticsContextProvider(),
            platformType = PlatformType.HYBRID,
            appearance = (config ?: editorComponent.createHybridEditorConfig()).editorAppearance.webConfigValue,
            sourceId = "33.0.7",
        ),
        config = config,
        editorComponent = editorComponent,
        fragment = fragment,
    )

    /**
     * The constructor used for XML inflation. It goes through the secondary constructor, so the
     * component is found through the context and a default config is used.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        tracker.trackCreationStart()
        tracker.trackStarted()
        tracker.trackReadyToInteractStart()
        // Start events are tracked before the component is resolved, so creation timing covers all
        // of the setup below.
        dependencyContext = editorComponent
            ?: ContextSearch.getDiContextAs(context, HybridEditorComponent::class.java)
        this.config = config ?: dependencyContext.createHybridEditorConfig()
        this.editorAppearance = this.config.editorAppearance
        isReuseWebViewEnabled =
            context.webViewReuseWorkaroundMode()?.also {
                tracker.trackWebViewReuseDisabled(it)
            }?.let { false } ?: this.config.isReuseWebViewEnabled
        setBackgroundColor(context.getColorFromAttributes(R.attr.editorCoreBackground))
        // When a component was passed in, the inflater's context is wrapped with it, so the
        // inflated views can find the same component rather than one found through the context.
        val layoutInflater =
            LayoutInflater.from(
                editorComponent?.let { DiContextWrapper.wrap(context, editorComponent) } ?: context,
            )

        val progressBar: ProgressBar
        val expandButton: CheckableImageView?
        when (editorAppearance) {
            is EditorAppearance.FullPage -> {
                // The full-page appearance fills its parent. Toolbar, progress bar and editor all
                // come from the inflated binding, and there is no expand button.
                layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                val binding = FullPageEditorLayoutBinding.inflate(layoutInflater, this)
                editorToolbar =
                    with(binding) {
                        editorToolbar.apply {
                            contentTypesConfiguration =
                                Configuration(
                                    CONTENT_ENABLED_ALL_WITH_IMAGIFY,
                                    context,
                                )
                            lifecycleOwner = this@EditorView
                        }
                    }
                // The custom toolbar container is optional in the binding, and the toolbar only
                // uses it when it exists.
                binding.providedCustomToolbarContainer?.let {
                    editorToolbar.setCustomToolbarContainer(it)
                }
                progressBar = binding.progressBar
                fullEditorView = binding.editorView
                expandButton = null
            }

            is EditorAppearance.Compact -> {
                // The compact appearance wraps its content height. The editor view is created in
                // code, placed in the binding's frame at the collapsed max height, and the toolbar
                // is added in code.
                layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                val binding = CompactEditorLayoutBinding.inflate(layoutInflater, this)
                fullEditorView =
                    inflateCompactEditorFullEditorView().also { view ->
                        binding.editorViewFrame.addView(view)
                        view.layoutParams =
                            (view.layoutParams as FrameLayout.LayoutParams).apply {
                                height =
                                    context.resources.getDimensionPixelSize(R.dimen.compact_editor_collapsed_max_height)
                                width = MATCH_PARENT
                            }
                    }
                editorToolbar =
                    inflateCompactEditorToolbar().apply {
                        contentTypesConfiguration =
                            Configuration(
                                CONTENT_ENABLED_ALL_WITH_IMAGIFY,
                                context,
                            )
                        lifecycleOwner = this@EditorView
                    }
                with(binding.expandEditorBtn) {
                    setOnClickListener { onExpandButtonClick(this, tracker) }
                }
                editorViewFrame = binding.editorViewFrame
                progressBar = binding.progressBar
                expandButton = binding.expandEditorBtn
            }
        }
        endTrace()
        // The holder is obtained only after fullEditorView is assigned, because the dark-mode step
        // and the lifecycle observer in obtainWebViewHolder both use fullEditorView's web view
        // wrapper.
        webViewHolder = obtainWebViewHolder()
        val progressStatusListener = ProgressBarProgressStatusListener(progressBar)

        if (editorAppearance is EditorAppearance.Compact) {
            // In compact mode the last known height is applied once the editor is ready to render.
            // Rendered-height observation is enabled only after the page has loaded, and the
            // global layout listener keeps the height in line with the space available.
            fullEditorView.init(
                tracker = tracker,
                editView = this,
                webViewHolder = webViewHolder,
                toolbar = editorToolbar,
                progressStatusListener = progressStatusListener,
                editorAppearance = editorAppearance,
                onEditorReadyToRender = {
                    onEditorHeightChanged(lastKnownHeight)
                },
                false,
            )
            fullEditorView.addOnPageLoadedListener {
                fullEditorView.enableRenderedHeightObservation()
            }
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        } else if (editorAppearance is EditorAppearance.FullPage) {
            fullEditorView.init(
                tracker = tracker,
                editView = this,
                webViewHolder = webViewHolder,
                toolbar = editorToolbar,
                progressStatusListener = progressStatusListener,
                editorAppearance = editorAppearance,
            )
        }

        if (this.config.isCollapsibleEnabled) {
            updateToolbarExpandedState()
        }

        // The expand button is shown or hidden from the toolbar's view-model state. In full-page
        // mode expandButton is null, so this has no visible effect.
        if (this.config.enableFullscreenExpand) {
            editorToolbar.viewModel.observeState(this) { state ->
                if (state.isExpandButtonEnabled) expandButton?.show() else expandButton?.hide()
            }
        }

        // Submits are tracked first and then forwarded. onSubmitListener is read at the moment of
        // each submit, so a listener set after construction still receives them.
        fullEditorView.onSubmitListener = {
            tracker.trackClickedSubmit()
            onSubmitListener?.invoke(it)
        }
        endTrace()
        endTrace()
        // A negative warmup time means no warmUp run has recorded a time for this holder, and it
        // is reported as null.
        val warmupTime = webViewHolder.warmupTime.get()
        tracker.trackCreationComplete(if (warmupTime >= 0L) warmupTime else null)

        // report onReadyToInteract status
        addOnEditorReadyListener { onReadyToInteract() }
    }

    fun setSubmitButtonEnabled(enabled: Boolean) {
        editorToolbar.isSubmitButtonEnabled = enabled
    }

    /**
     * Flips the expanded state, records it for analytics, updates the button's checked look and
     * tells the bridge about the larger click area. It then reapplies the last known height so
     * onEditorHeightChanged picks the branch for the new state.
     */
    private fun onExpandButtonClick(
        sender: CheckableImageView,
        tracker: EditorAnalyticsTracker,
    ) {
        isExpandedCompact = !isExpandedCompact
        tracker.trackClickedCompactEditorMaximise(isExpandedCompact)
        sender.updateState(Toggle("expandEditor", isExpandedCompact, true))
        webViewHolder.bridgeService.setClickAreaExpanded(isExpandedCompact)
        onEditorHeightChanged(lastKnownHeight)
    }

    private fun inflateCompactEditorFullEditorView() =
        FullEditorView(
            context = context,
            config = config,
        ).also { compactEditorView ->
            compactEditorView.id = R.id.editorView
            compactEditorView.setPadding(0, 0, 0, 0)
            compactEditorView.background = null
            compactEditorView.contentDescription = compactEditorView.context.getString(R.string.editor_compact_input_label)
        }

    /**
     * The enclosing container's height minus the toolbar's current height, or null when no
     * container height is known. Example: container 1000px and toolbar 120px give 880px.
     */
    private fun calculateAvailableHeight(): Int? = enclosingContainerHeight()?.let { it - editorToolbar.height }

    /**
     * Uses the measured height of the container with the configured id. If there is no id, or no
     * view with it is found, it falls back to the override, which may also be null.
     */
    private fun enclosingContainerHeight(): Int? =
        enclosingContainerId?.let { rootView.findViewById<ViewGroup?>(it)?.measuredHeight } ?: enclosingContainerHeightOverride

    /**
     * Enabled state is passed to the toolbar and the inner editor, so disabling the editor also
     * blocks toolbar input.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editorToolbar.isEnabled = enabled
        fullEditorView.isEnabled = enabled
    }

    /**
     * Moving the registry straight to RESUMED also passes through the earlier states, so observers
     * see create, start and resume in order. The focus listener is registered for each attach and
     * removed on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifeCycleRegistry.currentState = Lifecycle.State.RESUMED
        viewTreeObserver.addOnGlobalFocusChangeListener(globalFocusChangeListener)
    }

    private fun updateToolbarExpandedState() {
        if (hasFocus()) editorToolbar.expand() else editorToolbar.collapse()
    }

    /**
     * Listeners are removed before the superclass detaches, while this view tree observer is still
     * the one they were added to. Clearing the focus memory means the next attach reports the
     * first focus change again.
     */
    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        viewTreeObserver.removeOnGlobalFocusChangeListener(globalFocusChangeListener)
        super.onDetachedFromWindow()

        lifeCycleRegistry.currentState = Lifecycle.State.DESTROYED
        hadFocusBeforeChange = null
    }

    fun insertMedia(items: List<MediaUploadItem>) {
        fullEditorView.insertMedia(items)
    }

    /**
     * The listener is wrapped, so passing null installs a callback that does nothing rather than
     * removing it.
     */
    fun setOnContentJsonChangedListener(listener: ((String) -> Unit)?) =
        fullEditorView.setOnContentChangeListener {
            listener?.invoke(it)
        }

    fun getUnconfirmedStepsVersion(): StateFlow<Int> = fullEditorView.unconfirmedStepVersion

    fun getStepVersion(): Flow<Int> = fullEditorView.stepVersion

    val rawContent: String get() = fullEditorView.rawContent

    override fun getMediaPicker(): MediaPicker = fullEditorView.mediaPicker

    fun setContent(contentJson: String) {
        fullEditorView.setContent(contentJson)
    }

    fun setCollaborativeEditListener(listener: CollaborativeEditListener) {
        fullEditorView.setCollaborativeEditListener(listener)
    }

    fun addOnEditorReadyListener(listener: () -> Unit) = fullEditorView.addOnEditorReadyListener(listener)

    fun clear() {
        fullEditorView.clear()
    }

    fun setPadding(padding: Int) {
        fullEditorView.setPadding(padding)
    }

    fun setMediaToolbarCallback(mediaToolbarCallback: MediaToolbarCallback) {
        fullEditorView.setMediaToolbarCallback(mediaToolbarCallback)
    }

    fun getMediaToolbarCallback(): MediaToolbarCallback? {
        return fullEditorView.getMediaToolbarCallback()
    }

    fun setOnLinkClickedListener(listener: ((String) -> Unit)?) {
        fullEditorView.setOnLinkOpenClickedListener(listener)
    }

    internal fun generateWebViewHolderKey(): String = generateWebViewHolderKeyForConfig(config)

    var shouldEnableSubmitButtonListener: ((Boolean, Boolean) -> Unit)?
        get() = fullEditorView.shouldEnableSubmitButtonListener
        set(value) {
            fullEditorView.shouldEnableSubmitButtonListener = value
        }

    /**
     * The given directory gets "/editor.html" appended. Example: "assets/editor" becomes
     * "assets/editor/editor.html".
     */
    fun setBridgeBundlePath(path: String) {
        fullEditorView.setBridgeBundlePath("$path/editor.html")
    }

    /**
     * All three menu methods do nothing when the editor has no options menu delegate. In that case
     * onOptionsItemSelected returns false, so the host can go on handling the item.
     */
    fun onPrepareOptionsMenu(menu: Menu) {
        fullEditorView.optionsMenuDelegate?.onPrepare(menu)
    }

    fun onOptionsItemSelected(menuItem: MenuItem): Boolean = fullEditorView.optionsMenuDelegate?.onItemSelected(menuItem) ?: false

    fun addMenuToToolbar(menuToolbar: Toolbar) {
        fullEditorView.optionsMenuDelegate?.addMenuToToolbar(menuToolbar)
    }

    /**
     * Sees the back key before the input method does. Only the key-up is offered to the toolbar,
     * and its result decides whether the event is consumed; a false result leaves the key to the
     * input method and the rest of the view tree.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        return event.run {
            when {
                keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_UP -> editorToolbar.onBackKey()
                else -> false
            }
        }
    }

    fun setContainerId(newContainerId: String) {
        this.fullEditorView.setContainerId(newContainerId)
    }

    fun setObjectId(newObjectId: String) {
        this.fullEditorView.setObjectId(newObjectId)
    }

    /**
     * Prepares the shared holder for the next editor: it marks the web view for reset, drops the
     * media uploader, resets the reusable web view and releases the bridge dependencies.
     */
    private fun reset() {
        webViewHolder.needToResetWebView = true
        webViewHolder.mediaUploader = null
        fullEditorView.resetReusableWebView()
        webViewHolder.webHelper.bridgesConnector.releaseBridgeDependencies(true)
    }

    private fun obtainWebViewHolder(): HybridEditorWebViewHolder {
        // The fragment, when given, is both the lifecycle owner and the ViewModel store; otherwise
        // the hosting FragmentActivity is used, and creation fails if neither exists.
        val activity = context.resolveActivity() as? FragmentActivity?
        val lifecycleOwner: LifecycleOwner = fragment ?: activity ?: error("No activity")
        val viewModelStoreOwner: ViewModelStoreOwner = fragment ?: activity ?: error("No activity")
        lifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    if (isReuseWebViewEnabled) {
                        // `==` binds tighter than `?:`, so a present fragment is judged by
                        // isRemoving and only without one is the activity's isFinishing checked.
                        // The reset runs only when reuse is on and the host is really going away,
                        // not on an ordinary pause.
                        if (fragment?.isRemoving ?: activity?.isFinishing == true) {
                            reset()
                        }
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    fullEditorView.webViewWrapper.webView?.clearReferences()
                }
            },
        )
        // The ViewModel is stored under the config-derived key, so editors whose configs give the
        // same key in the same owner get the same model and web view holder.
        val key = generateWebViewHolderKey()
        return ViewModelProvider(
            viewModelStoreOwner,
            object : ViewModelProvider.Factory {
                // The factory only creates EditorViewModel; any other class fails the require
                // check.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    require(modelClass == EditorViewModel::class.java)
                    @Suppress("UNCHECKED_CAST")
                    return EditorViewModel(context, key, isReuseWebViewEnabled) as T
                }
            },
        ).get(key, EditorViewModel::class.java)
            .webViewHolder
            .also {
                if (config.useAlternateDarkMode) {
                    fullEditorView.webViewWrapper.withWebView {
                        it.applyDarkMode(context, this)
                    }
                }
            }
    }

    fun setAnchorAt(anchor: String) {
        fullEditorView.setAnchorAt(anchor)
    }

    override fun processBitmap(bitmap: Bitmap) {
        fullEditorView.processBitmap(bitmap)
    }

    companion object {
        /**
         * Prewarms a pooled web view holder for the given config when the warm-up option is
         * enabled. It reads initialised and connector to start their setup, returns the holder to
         * the pool, and loads the default user agent when a web view is available. Exceptions from
         * that last step are logged and not thrown.
         */
        fun warmUp(
            appContext: android.content.Context,
            config: EditorConfig,
        ) {
            if (config.editorInitImprovementsOptions.warmUpEditor) {
                val timeStartMs = SystemClock.elapsedRealtime()
                val key = generateWebViewHolderKeyForConfig(config)
                val viewHolder =
                    HybridEditorWebViewPool.getInstance(appContext.applicationContext as Application).get(key)
                // Results are discarded; the calls only warm up the web view and the bridge connector
                viewHolder.webView?.initialised
                viewHolder.bridgeService.connector
                HybridEditorWebViewPool.getInstance(appContext.applicationContext as Application)
                    .resetState(key, viewHolder)

                try {
                    if (appContext.isWebViewAvailable()) {
                        WebSettings.getDefaultUserAgent(appContext)
                    }
                } catch (e: Exception) {
                    Sawyer.safe.e(
                        "EditorView",
                        e,
                        "Editor warmup: Unable to preload chromium native libraries",
                    )
                }

                val timeEndMs = SystemClock.elapsedRealtime()
                // The time is stored only while it still holds the -1 marker, so a second warmUp
                // does not overwrite the first time and the editor reports that first one.
                viewHolder.warmupTime.compareAndSet(-1, timeEndMs - timeStartMs)
            }
        }

        /**
         * Builds the pool and ViewModel key from three config flags. Configs that agree on all
         * three share a holder, and configs that differ in any of them get separate ones.
         */
        fun generateWebViewHolderKeyForConfig(config: EditorConfig): String =
            "isQuickInsertEnabled=${config.isQuickInsertEnabled}, " +
                "isLightDarkThemingEnabled=${config.isLightDarkThemingEnabled}" +
                "isLegacyMobileMacrosEnabled=${config.isLegacyMobileMacrosEnabled}"
    }
}
