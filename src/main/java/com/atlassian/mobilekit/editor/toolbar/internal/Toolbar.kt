/*
 * Builds the editor's formatting toolbar as a view created in code: a horizontal RecyclerView of
 * context items, a divider and fixed items, plus text-style, insert and optional submit buttons, a
 * custom-toolbar container and a bottom popup. The toolbar writes UI intent into EditorToolbarVM,
 * and `observeToolbarState` re-renders every child from each emitted state. Collaborators are
 * created lazily and wired to each other, so setters such as `actionCallback` can run before
 * `init`. Call `init` once, after `lifecycleOwner` is set, because observation uses the owner held
 * at that moment. Saved state nests EditorToolbarSavedState inside AdaptiveToolbarSavedState.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.customview.view.AbsSavedState
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.EditorAppearance
import com.atlassian.mobilekit.editor.analytics.EditorAnalyticsTracker
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.databinding.ToolbarLayoutBinding
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.AdaptiveToolbar
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.AdaptiveToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.AdaptiveToolbarSavedState
import com.atlassian.mobilekit.emoji.EmojiDataProvider
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge
import com.atlassian.mobilekit.module.emoji.EmojiProvider

/**
 * The view has no XML-style constructors, so it can only be built in code with its configuration
 * and providers.
 */
@SuppressLint("ViewConstructor")
class Toolbar(
    context: Context,
    private val config: AdfEditorConfiguration,
    private val getEmojiProvider: ((EmojiProvider?) -> Unit) -> Unit,
    private val getEmojiDataProvider: () -> EmojiDataProvider?,
    private val getEmojiLoader: () -> EmojiLoadingBridge?,
    private val experienceTracker: ConcurrentExperienceTracker = ConcurrentExperienceTracker.noOpTracker(),
    private val analyticsContextProvider: AnalyticsContextProvider? = null,
    insertMenuItemsProvider: InsertMenuItemsProvider? = null,

) : RelativeLayout(context, null, 0, 0) {

    /**
     * Assigned in onViewCreated during init; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var recyclerView: RecyclerView
    /**
     * Guards init so views are wired and state is observed only once.
     */
    private var hasInit = false
    /**
     * The custom toolbar view now shown, or null for none; it counts as showing only while the
     * view model flag is also set.
     */
    private var currentToolbar: View? = null
    /**
     * Either an external container from setCustomToolbarContainer or, after init, the layout's own
     * container.
     */
    private var customToolbarContainer: FrameLayout? = null
    /**
     * Non-null only when the editor appearance asks for a submit button.
     */
    private var inflatedSubmit: View? = null
    val viewModel = EditorToolbarVM(config = config)
    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Uses the caller's provider when given, otherwise a default built from the config and this
     * view model.
     */
    val insertMenuItemsProvider: InsertMenuItemsProvider = insertMenuItemsProvider ?: DefaultInsertMenuItemsProvider(config, viewModel)

    var showKeyboard: ((() -> Unit) -> Unit)? = null
        set(value) {
            field = value
            // Reading adaptiveToolbar here forces its lazy creation, and with it the bottom popup.
            adaptiveToolbar.showKeyboard = value
        }

    var actionCallback: ToolbarCallback? = null
        set(value) {
            field = value
            // Both targets are lazy, so this setter creates them if needed; onViewCreated pushes
            // the callback again.
            fixedItems.toolbarCallback = actionCallback
            adaptiveToolbar.toolbarCallback = actionCallback
        }

    var styleMenuOpenedListener: (() -> Unit)? = null

    var tracker: EditorAnalyticsTracker? = null
        set(value) {
            // Forwarded so the view model can report analytics itself.
            viewModel.tracker = value
            field = value
        }

    /**
     * When true, the toolbar icons stay visible while a custom toolbar is shown, since it lives
     * outside this view.
     */
    var usingExternalToolbarContainer = false

    /**
     * Shows one custom toolbar at a time: a repeat call with the current view returns early, and
     * every other child of the container is hidden. A view with another parent makes addView
     * throw, per Android rules. With no container the view is not added but is still recorded as
     * current.
     */
    fun showCustomToolbar(view: View) {
        if (view == currentToolbar) {
            return
        }
        if (view.parent != customToolbarContainer && customToolbarContainer != null) {
            customToolbarContainer!!.addView(view)
        }
        customToolbarContainer?.let { container ->
            // hide other custom toolbars
            for (i in 0 until container.childCount) {
                container.getChildAt(i).visibility = View.GONE
            }
        }
        view.visibility = View.VISIBLE
        currentToolbar = view
        // Setting the flag drives a state update that makes the container visible through
        // shouldShowCustomToolbar.
        viewModel.customToolbarVisible = true
    }

    /**
     * Read only by updateSubmitButton, so changing it does not by itself refresh the submit state.
     */
    var currentCharSequence: CharSequence = ""

    fun setSubmitButtonEnabled(value: Boolean) {
        // The button follows this through the observer, not directly.
        viewModel.submitEnabled = value
    }

    val insertMenuItems
        get() = insertMenuItemsProvider.insertMenuItems

    //region fields and lazy initialisers
    private val useTabletLayout = resources.configuration.smallestScreenWidthDp >= 600 && config.editorAppearance is EditorAppearance.FullPage

    internal val bottomPopup by lazy {
        ToolbarBottomPopup(this, config, useTabletLayout, getEmojiProvider, getEmojiDataProvider, getEmojiLoader, experienceTracker, analyticsContextProvider) {
            // A back key in the popup is routed to the view model.
            viewModel.onBackKey()
        }
    }

    internal val adaptiveToolbar by lazy {
        // Hands the adaptive toolbar callbacks into the popup and custom-toolbar handling here;
        // any change to its children rebuilds the recycler list.
        AdaptiveToolbar(
            container = this,
            onChildrenChanged = { updateRecyclerItems() },
            showBottomPopup = bottomPopup::showBottomPopup,
            showBottomPopupNextGen = bottomPopup::showBottomPopupNextGen,
            showCustomToolbar = { toolbar -> showCustomToolbar(toolbar) },
            hideBottomPopup = bottomPopup::dismiss,
            configureEmojiPicker = bottomPopup::configureEmojiPicker,
            showEmojiPicker = bottomPopup::showEmojiPicker,
            hideCustomToolbar = ::hideCustomToolbar,
            composeToolbarPopups = config.composeToolbarPopups,
        )
    }

    val binding: ToolbarLayoutBinding by lazy {
        // Inflating with attachToParent true adds the layout as children of this view on first
        // access.
        ToolbarLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }

    internal val recyclerAdapter by lazy { ToolbarRecyclerAdapter() }

    internal val fixedItems: EditorToolbarFixedItems by lazy {
        // The callback is copied on creation because the actionCallback setter may have run
        // earlier.
        EditorToolbarFixedItems(config = config).apply {
            toolbarCallback = actionCallback
        }
    }
    //endregion

    fun init() {
        // Repeat calls return here. The order matters: the container is resolved first, then views
        // are wired, then observation starts.
        if (hasInit) return
        hasInit = true

        // Keeps an external container if setCustomToolbarContainer was called before init.
        customToolbarContainer = customToolbarContainer ?: binding.customToolbarContainer
        onViewCreated()
        observeToolbarState()
    }

    private fun onViewCreated() {
        binding.apply {
            recyclerView = this@Toolbar.binding.actionsContainer
            // Without an animator, replacing the list on every state emission does not animate the
            // items.
            recyclerView.itemAnimator = null
            recyclerView.adapter = recyclerAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.addItemDecoration(LastItemPaddingDecoration(8))
            actionTextStyles.setOnClickListener { viewModel.onTextStyleIconClicked() }

            actionInsert.setOnClickListener { showInsertMenu() }

            // The stubbed button starts disabled; later states set its enabled flag from
            // submitEnabled.
            if (config.editorAppearance.showSubmitButton) {
                inflatedSubmit = actionSubmitStub.inflate().apply {
                    visibility = View.VISIBLE
                    setOnClickListener { actionCallback?.onSubmitClicked() }
                    isEnabled = false
                }
            }
        }
        // Reapplied in case the setters ran before the adaptive toolbar existed.
        adaptiveToolbar.toolbarCallback = actionCallback
        adaptiveToolbar.showKeyboard = showKeyboard
        // Lets the adaptive toolbar react whenever the bottom popup closes.
        bottomPopup.addBottomPopupOnDismissListener { adaptiveToolbar.bottomPopupDialogHidden() }
        updateRecyclerItems()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view model remembers an open insert menu, so it is reopened when the view is
        // attached again.
        if (viewModel.insertMenuOpened) {
            showInsertMenu()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Android does not spread setEnabled to children, so every descendant is set here.
        dispatchEnabled(this, enabled)
        // Submit enablement follows the enabled flag and the trimmed text, so whitespace-only
        // text keeps it disabled.
        updateSubmitButton()
    }

    /**
     * Depth-first walk that sets the flag on each child and recurses into nested groups.
     */
    private fun dispatchEnabled(parent: ViewGroup, enabled: Boolean) {
        for (i in 0 until parent.childCount) {
            parent.getChildAt(i).let {
                it.isEnabled = enabled
                if (it is ViewGroup) {
                    dispatchEnabled(it, enabled)
                }
            }
        }
    }

    /**
     * Visibility is set at once from the current custom-toolbar state; later states keep it in
     * step.
     */
    fun setCustomToolbarContainer(container: FrameLayout) {
        usingExternalToolbarContainer = true
        customToolbarContainer = container
        container.isVisible = shouldShowCustomToolbar()
    }

    /**
     * The list is adaptive items, then a Divider only if there are adaptive items, then the fixed
     * items; for example 2 adaptive and 3 fixed items give 6 entries.
     */
    private fun updateRecyclerItems() {
        val oldItems = recyclerAdapter.items
        val newItems = mutableListOf<ToolbarItem>()
        newItems.addAll(adaptiveToolbar.toolbarItems)
        if (adaptiveToolbar.toolbarItems.isNotEmpty()) {
            newItems.add(Divider)
        }
        newItems.addAll(fixedItems.asList())
        recyclerAdapter.items = newItems
        // Smooth scroll the list to the beginning if the first items changed
        val newList = recyclerAdapter.items
        // Only a change among the first five entries scrolls back to the start; changes further
        // along leave the scroll position alone.
        if (oldItems.take(5) != newList.take(5)) {
            // The scroll is posted 50 ms later on the main looper, after the adapter has taken the
            // new items.
            Handler(Looper.getMainLooper()).postDelayed({
                recyclerView.smoothScrollToPosition(0)
            }, 50)
        }
    }

    private fun observeToolbarState() {
        // Each emitted state refreshes the text-style popup, fixed items, recycler list, submit
        // button, expanded container, custom container and bottom popup, in that order.
        viewModel.observeState(lifecycleOwner) {
            binding.apply {
                setUpTextStyleToolbar(it)

                // update fixed items depending on state
                fixedItems.update(it)
                updateRecyclerItems()

                // Update submit button enabled state
                inflatedSubmit?.isEnabled = it.submitEnabled

                // The whole toolbar body shows only while the state is expanded.
                container.isVisible = it.expanded
                this@Toolbar.customToolbarContainer?.isVisible = shouldShowCustomToolbar()
                bottomPopup.updateState(it)
            }
        }
    }

    private fun setUpTextStyleToolbar(vmState: EditorToolbarVM.EditorToolbarState) {
        // Compose popups use the popup's own text-style toolbar; otherwise one is built here
        // inside a generic bottom popup.
        if (config.composeToolbarPopups) {
            showTextStyleToolbarNew(vmState.textStyleVisible, shouldShowCustomToolbar())
        } else {
            showTextStyleToolbar(vmState.textStyleVisible, shouldShowCustomToolbar())
        }
    }

    private fun showTextStyleToolbarNew(textStyleVisible: Boolean, customToolbarVisible: Boolean) {
        // Opens only when no popup binding exists, so repeated states with the flag still set do
        // not reopen it.
        if (textStyleVisible && bottomPopup.bottomPopupBinding == null) {
            bottomPopup.showTextStyleToolbar(
                toolbarState = viewModel.stateLiveData,
                onDismiss = { viewModel.textStyleVisible = false },
                onHeadingMenuTapped = { viewModel.onHeadingMenuTapped() },
                actionCallback = actionCallback,
            )
            styleMenuOpenedListener?.let { it() }
        } else {
            // Icons hide when a custom toolbar fills the internal container, or when text style is
            // requested but no popup window exists; for example a custom toolbar with an external
            // container and text style off leaves them visible.
            binding.toolbarIconsContainer.isGone = (customToolbarVisible && !usingExternalToolbarContainer) || (bottomPopup.bottomPopupWindow == null && textStyleVisible)
        }
    }

    private fun showTextStyleToolbar(textStyleVisible: Boolean, customToolbarVisible: Boolean) {
        // Same guard as the compose path: an existing popup binding stops a second open.
        if (textStyleVisible && bottomPopup.bottomPopupBinding == null) {
            bottomPopup.showBottomPopupNextGen(
                title = context.getString(R.string.editor_toolbar_text_style_title),
                anchorView = binding.actionTextStyles,
                onDismiss = { viewModel.textStyleVisible = false },
                getBackgroundColor = {
                    context.getColorFromAttributes(
                        com.atlassian.mobilekit.module.atlaskit.R.attr.editorCoreBackground,
                    )
                },
                content = {
                    val vmState = viewModel.stateLiveData.observeAsState()
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = {
                            val textStyleToolbar: StyleToolbar = when {
                                // The align variant is used when text alignment is enabled in the
                                // config.
                                config.isTextAlignEnabled -> TextStyleToolbarWithAlign(it)
                                else -> TextStyleToolbar(it)
                            }
                            textStyleToolbar.initColourSelector(
                                actionCallback,
                                viewModel,
                                { lifecycleOwner },
                            )
                            textStyleToolbar as ConstraintLayout
                        },
                        update = { view ->
                            vmState.value?.let { state ->
                                runOnMainThread {
                                    val textStyleToolbar = view as StyleToolbar
                                    textStyleToolbar.updateTextStylePicker(state.selectedTextStyle)
                                    // TRANSPARENT means no colour is chosen, so the colour picker
                                    // keeps its current look.
                                    if (state.textStyleColourSelected != Color.TRANSPARENT) {
                                        textStyleToolbar.updateTextColorPicker(
                                            state.textStyleColourSelected,
                                            isDisabled = !state.textStyleColourSelectorEnabled,
                                        )
                                    }
                                }
                            }
                        },
                    )
                },
            )
            styleMenuOpenedListener?.let { it() }
        } else {
            // The same condition as the compose branch with the sense flipped, so both paths show
            // the icons in the same cases.
            binding.toolbarIconsContainer.isVisible = (!customToolbarVisible || usingExternalToolbarContainer) && (bottomPopup.bottomPopupWindow != null || !textStyleVisible)
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops observing through the owner that was used to start.
        viewModel.detach(lifecycleOwner)
    }

    fun showInsertMenu() {
        // Set before opening so a reattach reopens the menu; the dismiss callback clears it.
        viewModel.insertMenuOpened = true
        bottomPopup.showInsertMenu(
            insertMenuItems = insertMenuItems,
            onDismiss = { viewModel.insertMenuOpened = false },
            onItemClick = { item ->
                actionCallback?.let {
                    // Item clicks are ignored while no action callback is set.
                    item.onClick(it)
                }
            },
        )
        tracker?.trackOpenedInsertMenu()
    }

    private fun shouldShowCustomToolbar(): Boolean = currentToolbar != null && viewModel.customToolbarVisible

    /**
     * Only clears state; the container's visibility then follows from the next emitted state.
     */
    fun hideCustomToolbar() {
        if (viewModel.customToolbarVisible) {
            viewModel.customToolbarVisible = false
            currentToolbar = null
        }
    }

    val hasFocus: Boolean
        get() = adaptiveToolbar.hasFocus

    fun onListVisibilityChanged() {
        // Fixed items change with the list state, so the recycler list is rebuilt afterwards.
        fixedItems.onListVisibilityChanged(viewModel.listActivated)
        updateRecyclerItems()
    }

    private fun updateSubmitButton() {
        // Whitespace-only text trims to length 0, so "  " keeps submit disabled even when the view
        // is enabled.
        viewModel.submitEnabled = isEnabled && TextUtils.getTrimmedLength(currentCharSequence) > 0
    }

    fun onNodeSelected(nodeType: String, items: List<AdaptiveToolbarItem>) {
        adaptiveToolbar.onNodeSelected(nodeType, items)
    }

    fun onNodeDeselected() {
        adaptiveToolbar.onNodeDeselected()
    }

    override fun onSaveInstanceState(): Parcelable {
        // Falls back to the empty state when the superclass returns null, so the nested states
        // always have a parent.
        val parcelable = super.onSaveInstanceState() ?: AbsSavedState.EMPTY_STATE
        val editorState = EditorToolbarSavedState(
            superState = parcelable,
            editorToolbarState = viewModel.state,
            lastOpenedMediaPicker = tracker?.lastOpenedMediaPicker,
        )
        // State is captured first; the popup is then closed and the text-style flag cleared so no
        // popup stays open.
        bottomPopup.dismiss()
        viewModel.textStyleVisible = false
        return AdaptiveToolbarSavedState(
            superState = editorState,
            state = adaptiveToolbar.state,
        )
    }

    /**
     * Accepts the nested wrapper or a bare editor state; any other type is ignored, including the
     * superclass restore.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        when (state) {
            is AdaptiveToolbarSavedState -> {
                adaptiveToolbar.onRestoreInstanceState(state)
                state.superState?.let { superState ->
                    val editorToolbarSavedState = superState as EditorToolbarSavedState
                    super.onRestoreInstanceState(editorToolbarSavedState.superState)
                    restoreToolbarState(editorToolbarSavedState)
                }
            }

            is EditorToolbarSavedState -> {
                super.onRestoreInstanceState(state.superState)
                restoreToolbarState(state)
            }
        }
    }

    private fun restoreToolbarState(editorState: EditorToolbarSavedState) {
        // A missing toolbar state leaves the view model unchanged, but the media picker value is
        // copied even when null.
        editorState.editorToolbarState?.let { viewModel.state = it }
        tracker?.lastOpenedMediaPicker = editorState.lastOpenedMediaPicker
    }

    companion object
}
