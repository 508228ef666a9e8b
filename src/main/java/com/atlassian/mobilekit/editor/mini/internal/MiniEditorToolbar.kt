/*
 * Android toolbar view for a compact editor that inflates its own layout, wires its buttons to the
 * view model or to the toolbar callback, and redraws the buttons from each view model state. It
 * also owns the media upload path: an uploader is created on demand when the configuration allows
 * media, and a filmstrip controller is bound to it. Filmstrip events and text changes feed
 * updateSubmitButton, which enables submit when there is non-blank text or attached media and no
 * upload is still running. Media state is written out and rebuilt through MiniEditorSavedState.
 */
package com.atlassian.mobilekit.editor.mini.internal

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.atlassian.mobilekit.editor.core.internal.KeyboardStateVM
import com.atlassian.mobilekit.editor.mini.R
import com.atlassian.mobilekit.editor.mini.databinding.EditorLayoutBinding
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.Configuration
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.module.editor.toolbar.EditorToolbar
import com.atlassian.mobilekit.module.editor.toolbar.PopupItem
import com.atlassian.mobilekit.module.emoji.EmojiProvider
import com.atlassian.mobilekit.module.emoji.picker.EmojiPickerView
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.embed.controller.MediaRecyclerViewController
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView
import kotlin.properties.Delegates

/**
 * Also acts as the filmstrip controller's listener, so upload events arrive through
 * onItemsAttached, onItemsEmpty and onFinished.
 */
internal class MiniEditorToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : EditorToolbar(context, attrs, defStyleAttr, defStyleRes), MediaRecyclerViewController.Listener {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's children. It must be
     * declared before toolbarView, whose initializer reads it during construction.
     */
    val binding: EditorLayoutBinding = EditorLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Resolved by id on first access and null if the layout has no such child. The listeners in
     * onViewCreated reach the same picker through binding.picker instead.
     */
    val emojiPicker: EmojiPickerView? by lazyFind<EmojiPickerView>(R.id.picker)
    val uploadView: MediaRecyclerView? by lazyFind<MediaRecyclerView>(R.id.uploadRecyclerView)
    /**
     * Used both for first-time uploader creation and for rebuilding the uploader from a saved
     * collection.
     */
    private val factory = MediaPickerFactory.from(context)

    private var mediaUploader: MediaUploader? = null
    /**
     * Running onViewCreated inside apply attaches every click listener during construction. The
     * listeners read actionCallback only when clicked, so it does not matter that actionCallback
     * is declared later.
     */
    private val toolbarView = binding.editorLayout.apply { onViewCreated() }
    /**
     * Held so that detaching has the same observer instance that was created on attach.
     */
    private var keyboardStateObserver: Observer<KeyboardStateVM.KeyboardState>? = null

    internal var mediaRecyclerViewController: MediaRecyclerViewController? = null

    /**
     * Each assignment pushes the new configuration into the view model. The insert button is shown
     * only if insertMenuItems, rebuilt from that configuration, is not empty.
     */
    override var contentTypesConfiguration: Configuration by Delegates.observable(Configuration(context = context)) { _, _, configuration ->
        viewModel.config = configuration
        binding.actionInsert.setVisibility(if (insertMenuItems.isNotEmpty()) View.VISIBLE else View.GONE)
    }

    /**
     * Forwards every new callback, including null, to the text style toolbar.
     */
    override var actionCallback: ToolbarCallback? by Delegates.observable(null) { _, _, callback ->
        binding.textStyleToolbar.callback = callback
    }

    var analyticsContextProvider: AnalyticsContextProvider? = null
        set(value) {
            field = value
            // A null value is stored but not passed on, so the picker keeps whatever provider it
            // had before.
            value?.let { provider ->
                emojiPicker?.setAnalyticsContextProvider(provider)
            }
        }

    /**
     * Rebuilt from the current configuration on every read, with no caching.
     */
    override val insertMenuItems: List<PopupItem>
        get() = InsertPopupData(config = contentTypesConfiguration).insertItems

    val isMediaEnabled: Boolean
        get() = contentTypesConfiguration.isMediaEnabled()
    val isEmojiPickerVisible: Boolean
        get() = viewModel.emojiActive

    /**
     * Toggles emoji state through the view model. Both the emoji button and the picker's close
     * listener call this, so closing the picker acts as a toggle.
     */
    fun onEmojiClicked() {
        viewModel.onEmojiIconClicked()
        keyboardStateViewModel
    }

    private fun setMediaVisible(visible: Boolean) {
        viewModel.mediaVisible = visible
    }

    /**
     * Submit, mention, action and decision clicks go to actionCallback and do nothing while it is
     * null. Text style and emoji clicks go through the view model.
     */
    private fun onViewCreated() {
        binding.actionSubmit.setOnClickListener { actionCallback?.onSubmitClicked() }
        binding.actionInsert.setOnClickListener { showInsertMenu() }
        binding.actionTextStyles.setOnClickListener { viewModel.onTextStyleIconClicked() }
        binding.actionInsertMention.setOnClickListener { actionCallback?.onMentionClicked() }
        binding.actionInsertEmoji.setOnClickListener { onEmojiClicked() }
        binding.actionAction.setOnClickListener { actionCallback?.onActionClicked() }
        binding.actionDecision.setOnClickListener { actionCallback?.onDecisionClicked() }
        binding.picker.setOnEmojiClickListener { emoji ->
            actionCallback?.onPickerEmojiSelected(emoji)
        }
        binding.picker.setOnPickerCloseListener {
            onEmojiClicked()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Applies each state to the views. Mention is disabled when not enabled, while emoji,
        // action and decision are removed with GONE. Submit focusability follows its enabled flag.
        viewModel.observeState(lifecycleOwner) {
            setTextStyleVisible(it.textStyleVisible)
            binding.actionInsertMention.apply {
                isChecked = it.mention.active
                isEnabled = it.mention.enabled
            }
            binding.actionInsertEmoji.apply {
                isChecked = it.emoji.active
                visibility = if (it.emoji.enabled) View.VISIBLE else View.GONE
            }
            binding.actionAction.apply {
                isChecked = it.action.active
                visibility = if (it.action.enabled) View.VISIBLE else View.GONE
            }
            binding.actionDecision.apply {
                isChecked = it.decision.active
                visibility = if (it.decision.enabled) View.VISIBLE else View.GONE
            }
            binding.actionSubmit.apply {
                isEnabled = it.submitEnabled
                isFocusable = it.submitEnabled
            }
            binding.actionButtonsContainer.visibility = if (it.expanded) View.VISIBLE else View.GONE
            binding.uploadRecyclerView.visibility = if (it.mediaVisible) View.VISIBLE else View.GONE
            updateEmojiPicker()
        }

        // close emoji picker when keyboard is opened
        lifecycleOwner?.let {
            // Turns emoji off only when the keyboard state reports both keyboardVisible and
            // showKeyboard. It then always refreshes the picker.
            val observer = Observer<KeyboardStateVM.KeyboardState> { keyboardState ->
                if (keyboardState.keyboardVisible && keyboardState.showKeyboard) {
                    viewModel.emojiActive = false
                }
                updateEmojiPicker()
            }
            keyboardStateViewModel
            keyboardStateObserver = observer
        }
    }

    /**
     * Only hides the picker. A true emojiActive leaves its visibility unchanged here.
     */
    private fun updateEmojiPicker() {
        if (viewModel.emojiActive) {
            keyboardStateViewModel
        }
        if (!viewModel.emojiActive) {
            emojiPicker?.visibility = View.GONE
        }
    }

    private fun setTextStyleVisible(visible: Boolean) {
        binding.actionTextStyles.isChecked = visible
        binding.textStyleToolbar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Drops the listeners held by the uploader and the controller and detaches the view model.
     * This stops a detached toolbar from receiving updates.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mediaUploader?.withMediaUploaderListener(null)
        mediaRecyclerViewController?.clearListener()
        viewModel.detach(lifecycleOwner)
        keyboardStateObserver?.let {
            keyboardStateViewModel
        }
    }

    override fun onItemsAttached() {
        // The first attached item makes the filmstrip visible through the view model state.
        setMediaVisible(true)
    }

    override fun onItemsEmpty() {
        // Hiding the filmstrip alone is not enough, because submit may now depend on text only, so
        // the button is re-evaluated.
        setMediaVisible(false)
        updateSubmitButton()
    }

    override fun onFinished() {
        updateSubmitButton()
    }

    /**
     * Reading initializedUploader can create an uploader as a side effect when media is enabled.
     * With media disabled, the state carries a null collection and an empty list. Both paths store
     * false for keyboardVisible.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        var savedMediaState: MiniEditorSavedState? = null
        keyboardStateViewModel
        initializedUploader?.let { uploader ->
            savedMediaState = MiniEditorSavedState(
                superState,
                uploader.getMediaCollection(),
                mediaRecyclerViewController?.getExistingAndFinalizedItems() ?: emptyList(),
                false,
            )
        }
        return savedMediaState ?: MiniEditorSavedState(superState, null, arrayListOf<MediaItemConfiguration>(), false)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast throws for any other state type, and the superState!! throws if the saved super
        // state is null.
        val savedState = state as MiniEditorSavedState

        super.onRestoreInstanceState(savedState.superState!!)
        // Rebuilds the uploader from the saved collection, which also binds a new filmstrip, and
        // then re-adds the saved items to the new controller.
        callIfMediaEnabled {
            setMediaUploader(factory.createMediaUploader(savedState.mediaCollection))
            addExistingMediaItems(savedState.media)
        }

        if (savedState.keyboardVisible) {
            keyboardStateViewModel
        }
    }

    /**
     * Ignores empty lists. It does nothing while media is disabled, because initializedUploader is
     * then null.
     */
    fun addNewMediaItems(items: List<MediaUploadItem>) {
        if (items.isNotEmpty()) {
            initializedUploader?.let {
                it.uploadAndFinalize(items)
                updateSubmitButton()
            }
        }
    }

    /**
     * Needs a controller, which exists only after bindFilmstrip ran with an upload view present.
     */
    fun addExistingMediaItems(items: List<MediaItemConfiguration>) {
        if (items.isNotEmpty()) {
            mediaRecyclerViewController?.let {
                it.addMediaItemConfigurations(items)
                updateSubmitButton()
            }
        }
    }

    fun clearUploader() {
        // Both calls are skipped quietly when the uploader or the controller is absent.
        initializedUploader?.resetUploads()
        mediaRecyclerViewController?.clearExistingItems()
    }

    // Creates the uploader on first use; null while media is disabled
    val initializedUploader: MediaUploader?
        get() {
            // For example, with media enabled and no uploader yet, the factory makes one from a
            // null collection and setMediaUploader binds its filmstrip. Later reads return that
            // same instance.
            var uploader: MediaUploader? = null
            if (isMediaEnabled) {
                uploader = mediaUploader
                if (uploader == null) {
                    uploader = factory.createMediaUploader(null)
                    setMediaUploader(uploader)
                }
            }
            return uploader
        }

    private fun callIfMediaEnabled(function: EditorToolbar.() -> Unit) {
        // The receiver type is EditorToolbar, so the block sees only that type's members plus this
        // class's members captured through this.
        if (isMediaEnabled) this.function()
    }

    fun setMediaUploader(uploader: MediaUploader) {
        // Ignored when media is disabled. Each accepted call replaces the controller through
        // bindFilmstrip.
        callIfMediaEnabled {
            mediaUploader = uploader
            bindFilmstrip()
        }
    }

    /**
     * Example: text "  " trims to length 0, one filmstrip item and no uploads in progress gives
     * enabled. Any item still uploading gives disabled whatever the text. With media off, numMedia
     * stays 0 and mediaComplete stays true, so only the text decides.
     */
    override fun updateSubmitButton() {
        var mediaComplete = true
        var numMedia = 0

        val uploader: MediaUploader? = initializedUploader

        uploader?.let {
            numMedia = mediaRecyclerViewController?.totalItemCount ?: 0
            mediaComplete = !it.hasItemsInProgress()
        }

        val documentHasContent = TextUtils.getTrimmedLength(currentCharsequence) > 0
        val hasPendingUploads = numMedia > 0

        viewModel.submitEnabled = (documentHasContent || hasPendingUploads) && mediaComplete
    }

    private fun bindFilmstrip() {
        val uploader = mediaUploader
        // A missing upload view does not throw. It only skips building the controller and leaves
        // the previous one in place.
        if (uploader == null) {
            throw IllegalStateException("can't set up with null media uploader or upload view")
        }

        val view = uploadView
        if (view != null) {
            mediaRecyclerViewController = MediaRecyclerViewController(
                uploader.mediaServicesConfiguration,
            )
                .withFilmstripAddToEnd(true)
                .withEditModeEnabled(true)
                .also {
                    // Registers this toolbar as the listener that receives the filmstrip callbacks
                    // above.
                    it.addMediaUploader(uploader, this)
                    it.showFilmstrip(view, false)
                    it.setOnMediaItemRemovedListener(onMediaItemRemovedListener)
                }
        }
    }

    /**
     * Records a delete-media event only when a tracker is present.
     */
    internal val onMediaItemRemovedListener: () -> Unit = {
        tracker?.trackDeleteMedia()
    }

    fun setEmojiProvider(emojiProvider: EmojiProvider) {
        emojiPicker?.setEmojiProvider(emojiProvider)
    }

    fun textSelectionChanged(spans: List<Any>) {
        binding.textStyleToolbar.setSelection(spans)
    }

    // Looks the child view up on first access
    private fun <T : View> View.lazyFind(id: Int): Lazy<T?> =
        lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }
}
