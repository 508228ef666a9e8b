/*
 * A custom view that wraps an inflated editor layout (a light editor view inside a toolbar) and
 * acts as its own lifecycle owner. The constructor records creation and ready-to-interact
 * analytics, reads XML attributes and wires the toolbar, editor and keyboard monitor to each
 * other. Most public methods forward to the editor light view or the toolbar. Attaching to a
 * window moves the lifecycle to RESUMED, starts emoji observation and, when collapsible, adds
 * keyboard and toolbar observers that collapse or expand the toolbar. Detaching sets DESTROYED and
 * removes those observers, and setContent reports render completion on the next draw.
 */
package com.atlassian.mobilekit.editor.mini

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.atlassian.mobilekit.androidextensions.isActivityDestroyed
import com.atlassian.mobilekit.atlaskit.viewgroup.ContainerFrameLayout
import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import com.atlassian.mobilekit.editor.core.internal.KeyBoardMonitor
import com.atlassian.mobilekit.editor.core.internal.KeyboardStateVM
import com.atlassian.mobilekit.editor.mini.databinding.MiniEditorBinding
import com.atlassian.mobilekit.editor.mini.internal.EditorLightView
import com.atlassian.mobilekit.editor.mini.internal.MiniEditorToolbar
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.function.SingleExecution
import com.atlassian.mobilekit.javaextensions.Predicate
import com.atlassian.mobilekit.module.editor.Configuration
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.MediaToolbarCallback
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.media.MediaPickerProvider
import com.atlassian.mobilekit.module.emoji.EmojiFactory
import com.atlassian.mobilekit.module.emoji.EmojiProvider
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.servicelocator.ContextSearch

class MiniEditorView : ContainerFrameLayout, LifecycleOwner, MediaPickerProvider {

    /**
     * Backs the lifecycle property and is driven only by attach and detach, so LiveData observers
     * registered with this view as owner get updates only while it is attached.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Read only in onAttachedToWindow, so changing it after attach neither adds nor removes the
     * collapse observers.
     */
    internal var isCollapsible: Boolean = true
    /**
     * Kept so onDetachedFromWindow can remove the exact instance it registered; stays null if
     * isCollapsible was false at attach.
     */
    private var keyboardStateObserver: Observer<KeyboardStateVM.KeyboardState>? = null
    private var toolbarStateObserver: Observer<EditorToolbarVM.EditorToolbarState>? = null
    /**
     * Invoked at the end of each onAttachedToWindow, after the observers are set up.
     */
    private val onReadyToInteract: SingleExecution = SingleExecution.Factory.once {
        analyticsTracker.trackReadyToInteractComplete()
    }

    private val analyticsTracker: EditorAnalyticsTracker
    internal val binding: MiniEditorBinding
    internal val editorLightView: EditorLightView
    internal val miniEditorToolbar: MiniEditorToolbar
    internal var keyBoardMonitor: KeyBoardMonitor
    internal var configuration: Configuration

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * The analytics tracker is built from the MiniEditorComponent found in the DI context through
     * ContextSearch, with platform NATIVE.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : this(
        context,
        attrs,
        defStyleAttr,
        defStyleRes,
        EditorAnalyticsTracker(
            ContextSearch.getDiContextAs(context, MiniEditorComponent::class.java).analyticsContextProvider(),
            PlatformType.NATIVE
        )
    )

    /**
     * Takes the tracker as a parameter, so callers and tests can supply their own.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
        analyticsTracker: EditorAnalyticsTracker
    ) : super(
        context,
        attrs,
        defStyleAttr.also {
            // Tracking starts before the parent layout is constructed
            analyticsTracker.trackCreationStart()
            analyticsTracker.trackReadyToInteractStart()
        }
    ) {
        // The property is assigned only after super returns; the block above uses the parameter
        // directly.
        this.analyticsTracker = analyticsTracker

        // The layout is inflated with this view as parent, and the editor view is found inside the
        // toolbar's hierarchy.
        binding = MiniEditorBinding.inflate(LayoutInflater.from(context), this)
        editorLightView = binding.editorToolbar.findViewById(R.id.editor_view)
        miniEditorToolbar = binding.editorToolbar
        miniEditorToolbar.lifecycleOwner = this

        // The same Configuration instance is handed to the toolbar and is later read by
        // onEmojiProviderChanged, so all three see the same content-type settings.
        configuration = editorLightView.contentTypesConfiguration
        miniEditorToolbar.contentTypesConfiguration = configuration

        // Defaults when an attribute is absent: rootViewId -1, no hint, collapsible true, layout
        // animation true. The typed array is recycled once it has been read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MiniEditorView, defStyleAttr, defStyleRes)
        editorLightView.rootViewId = typedArray.getResourceId(R.styleable.MiniEditorView_rootViewId, -1)
        editorLightView.editorHint = typedArray.getString(R.styleable.MiniEditorView_hint)
        isCollapsible = typedArray.getBoolean(R.styleable.MiniEditorView_isCollapsible, true)
        // This works here only because the binding has already been inflated.
        setAnimateLayoutChanges(typedArray.getBoolean(R.styleable.MiniEditorView_animateLayoutChanges, true))
        typedArray.recycle()

        editorLightView.setEditorToolbar(miniEditorToolbar)
        // The monitor's view model is shared by the toolbar and updateToolbarExpandedState.
        keyBoardMonitor = KeyBoardMonitor(editorLightView, this)
        miniEditorToolbar.setKeyboardStateViewModel(keyBoardMonitor.viewModel)

        analyticsTracker.trackCreationComplete()
    }

    fun getEditorView(): View {
        return editorLightView
    }

    fun getEditorToolbar(): View {
        // Returns the action buttons container inside the toolbar, not the toolbar view itself.
        return miniEditorToolbar.binding.actionButtonsContainer
    }

    fun getSubmitButton(): View {
        return miniEditorToolbar.binding.actionSubmit
    }

    fun getMediaToolbarCallback(): MediaToolbarCallback {
        return editorLightView.mediaToolbarCallback
    }

    fun setMediaToolbarCallback(mediaToolbarCallback: MediaToolbarCallback) {
        editorLightView.mediaToolbarCallback = mediaToolbarCallback
    }

    fun getContent(): Content {
        return editorLightView.content
    }

    fun setContent(content: Content) {
        analyticsTracker.trackRenderStart(content)
        editorLightView.setContent(content)
        // Puts the caret at the end of the new text, for example at position 12 for 12 characters.
        editorLightView.setSelection(editorLightView.text!!.length)

        // If the activity is destroyed or the observer is dead, no draw listener is added and
        // render completion is never tracked.
        if (context.isActivityDestroyed() || !viewTreeObserver.isAlive) return
        // Reports render completion once, on the next draw after the content was set
        viewTreeObserver.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
            // Stops repeated tracking on draws that happen before the posted removal runs.
            private var invoked = false

            override fun onDraw() {
                if (!invoked && !context.isActivityDestroyed() && viewTreeObserver.isAlive) {
                    invoked = true
                    analyticsTracker.trackRenderComplete()
                    // Removal is posted because ViewTreeObserver does not allow removing an
                    // OnDrawListener while onDraw is being dispatched.
                    post { viewTreeObserver.removeOnDrawListener(this) }
                }
            }
        })
    }

    fun getHint(): CharSequence? {
        return editorLightView.editorHint
    }

    fun setHint(hint: CharSequence?) {
        editorLightView.editorHint = hint
    }

    fun setAnimateLayoutChanges(animate: Boolean) {
        // A null transition turns off layout animation for the editor layout.
        val transition = if (animate) LayoutTransition() else null
        binding.editorToolbar.binding.editorLayout.layoutTransition = transition
    }

    fun setOnSubmitListener(listener: (Content) -> Unit) {
        editorLightView.setOnSubmitListener(listener)
    }

    fun clear() {
        editorLightView.clear()
    }

    fun setCharsLimit(maxCharacters: Int) {
        editorLightView.setMaxCharacters(maxCharacters)
    }

    fun setSelfMention(selfMention: (String) -> Boolean) {
        // The Kotlin lambda is handed to the light view as a Java Predicate.
        editorLightView.setSelfMention(Predicate { selfMention.invoke(it) })
    }

    fun setMediaUploader(uploader: MediaUploader) {
        miniEditorToolbar.setMediaUploader(uploader)
    }

    override fun getMediaPicker(): MediaPicker? {
        return editorLightView.mediaPicker
    }

    fun insertMedia(items: List<MediaUploadItem>) {
        editorLightView.insertMedia(items)
    }

    /**
     * Keeps the container, the toolbar and the editor in the same enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        miniEditorToolbar.setEnabled(enabled)
        editorLightView.setEnabled(enabled)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // RESUMED makes observers registered with this owner active, including the toolbar's,
        // since it uses this view as its lifecycle owner.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        val factory = ContextSearch.getDiContextAs(context, EmojiFactory::class.java)
        // The source is cast to EmojiViewModel to reach its liveData.
        val emojiSource = factory.createEmojiSource() as EmojiViewModel
        // Each attach registers a new observer, and every emitted provider goes to
        // onEmojiProviderChanged.
        emojiSource.liveData.observe(this, { onEmojiProviderChanged(it) })

        if (isCollapsible) {
            // Both observers run the same update, so a change in either keyboard state or toolbar
            // state recomputes collapse or expand.
            keyboardStateObserver = object : Observer<KeyboardStateVM.KeyboardState> {
                override fun onChanged(t: KeyboardStateVM.KeyboardState) {
                    updateToolbarExpandedState()
                }
            }.also { keyBoardMonitor.viewModel.observeState(this, it) }

            toolbarStateObserver = object : Observer<EditorToolbarVM.EditorToolbarState> {
                override fun onChanged(t: EditorToolbarVM.EditorToolbarState) {
                    updateToolbarExpandedState()
                }
            }.also { miniEditorToolbar.viewModel.observeState(this, it) }
        }
        onReadyToInteract()
    }

    // Collapses the toolbar only when no keyboard, no emoji picker and no content are present
    private fun updateToolbarExpandedState() {
        // Uses == false comparisons, so any keyboard value other than false keeps the toolbar
        // expanded. For example, a hidden keyboard with text present still expands it.
        val keyBoardState = keyBoardMonitor.viewModel.state
        if (keyBoardState.keyboardVisible == false && keyBoardState.showKeyboard == false &&
            !miniEditorToolbar.isEmojiPickerVisible && isEmpty()
        ) {
            miniEditorToolbar.collapse()
        } else {
            miniEditorToolbar.expand()
        }
    }

    @VisibleForTesting
    internal fun onEmojiProviderChanged(emojiProvider: EmojiProvider?) {
        // When emoji is disabled in the configuration, the provider is ignored and the editor
        // keeps whatever it had.
        if (configuration.isEmojiEnabled()) {
            updateEmojiProvider(emojiProvider)
        }
    }

    @VisibleForTesting
    internal fun updateEmojiProvider(emojiProvider: EmojiProvider?) {
        // A null provider is passed through unchanged.
        editorLightView.setEmojiProvider(emojiProvider)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once the lifecycle is DESTROYED, LiveData drops observers tied to this owner, such as
        // the emoji observer.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // The fields are not cleared after removal, so a later detach removes the same instances
        // again.
        keyboardStateObserver?.apply { keyBoardMonitor.viewModel.removeObserver(this) }
        toolbarStateObserver?.apply { miniEditorToolbar.viewModel.removeObserver(this) }
    }

    fun isEmpty(): Boolean {
        // Also feeds the collapse decision in updateToolbarExpandedState.
        return editorLightView.isEmpty
    }

    fun setOnContentChangedListener(listener: (() -> Unit)?) {
        // Passing null clears the listener.
        editorLightView.contentChangedListener = listener
    }
}
