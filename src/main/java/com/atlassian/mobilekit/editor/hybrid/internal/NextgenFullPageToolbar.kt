/*
 * Builds the full-page editor toolbar: a horizontal recycler of formatting and insert buttons, an
 * insert menu, an optional submit button, a text-style toolbar and a slot for custom toolbars.
 * init must run first, because it inflates the layout, creates the button items, wires the
 * recycler and then subscribes to the toolbar view model. Each state emission copies new bold,
 * list, link and indent states into the button items, rebuilds the recycler list and decides which
 * of the icon row, text-style toolbar and custom toolbar are visible. On wide screens in full-page
 * appearance the text-style toolbar opens in a popup below the toolbar; otherwise it replaces the
 * icon row in place with a transition.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import com.atlassian.mobilekit.editor.hybrid.EditorAppearance
import com.atlassian.mobilekit.editor.hybrid.EditorConfig
import com.atlassian.mobilekit.editor.hybrid.HybridEditorComponent
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.databinding.AdaptiveToolbarEmojiPickerBinding
import com.atlassian.mobilekit.editor.hybrid.databinding.NextgenFullPageEditorToolbarLayoutBinding
import com.atlassian.mobilekit.editor.hybrid.databinding.ToolbarTextstylePopupBinding
import com.atlassian.mobilekit.editor.hybrid.internal.CheckableItem.Description
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.AdaptiveToolbar
import com.atlassian.mobilekit.editor.toolbar.internal.LastItemPaddingDecoration
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.AdaptiveToolbarItem
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.AdaptiveToolbarSavedState
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.atlassian.mobilekit.module.editor.toolbar.PopupItem
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.servicelocator.ContextSearch

/**
 * By default the dependency component is looked up from the context, and it supplies the config,
 * the emoji source and the analytics provider; the config is created from it once per instance.
 */
internal open class NextgenFullPageToolbar(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val dependencyContext: HybridEditorComponent =
        ContextSearch.getDiContextAs(context, HybridEditorComponent::class.java),
    private val config: EditorConfig = dependencyContext.createHybridEditorConfig()
) : HybridEditorToolbar(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Two-argument constructor for inflation from a layout; the dependencies keep their
     * context-based defaults.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    /**
     * The setter forwards each new callback to the adaptive toolbar when one exists; the button
     * lambdas read this field at click time, so they pick up a change without being recreated.
     */
    override var actionCallback: ToolbarCallback? = null
        set(value) {
            field = value
            adaptiveToolbar?.setToolbarCallback(value)
        }

    /**
     * Set by init; every member that touches the layout requires init to have run.
     */
    lateinit var binding: NextgenFullPageEditorToolbarLayoutBinding

    /**
     * Rebuilt from config and view model on every read, so it reflects their current values.
     */
    override val insertMenuItems: List<PopupItem> get() = InsertPopupData(config, viewModel).insertItems
    /**
     * State changes replace these items with copies and then rebuild the recycler list, rather
     * than changing button views directly.
     */
    lateinit var actionBold: CheckableItem
    lateinit var actionItalic: CheckableItem
    lateinit var actionLink: TooltipItem
    lateinit var actionMention: TooltipItem
    lateinit var actionEmoji: TooltipItem
    lateinit var actionBulletList: CheckableItem
    lateinit var actionOrderList: CheckableItem
    lateinit var actionIndent: CheckableItem
    lateinit var actionOutdent: CheckableItem
    lateinit var actionPhoto: TooltipItem
    lateinit var actionGallery: TooltipItem
    lateinit var actionAction: TooltipItem
    lateinit var actionInsertFile: TooltipItem
    /**
     * Holds the submit button only when the appearance asks for one; otherwise it stays null and
     * submit updates are skipped.
     */
    private var inflatedSubmit: View? = null

    // Emoji picker bottom sheet
    private val emojiPickerBinding: AdaptiveToolbarEmojiPickerBinding by lazy {
        AdaptiveToolbarEmojiPickerBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Built on first access. The emoji source is subscribed only if a lifecycle owner exists at
     * that moment, and the cast requires the source to be an EmojiViewModel. The keyboard-toggle
     * and backspace buttons are hidden, and the view fills its RelativeLayout parent.
     */
    val emojiPicker: View by lazy {
        emojiPickerBinding.root.also {
            lifecycleOwner?.let { owner ->
                (dependencyContext.createEmojiSource() as EmojiViewModel).liveData.observe(owner) { emojiProvider ->
                    emojiPickerBinding.picker.setEmojiProvider(emojiProvider)
                }
            }
            dependencyContext.analyticsContextProvider()?.let { analyticsContextProvider ->
                emojiPickerBinding.picker.setAnalyticsContextProvider(analyticsContextProvider)
            }
            emojiPickerBinding.picker.showHideEmojiKeyboardButton(false)
            emojiPickerBinding.picker.showBackspaceButton(false)
        }.apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    // RecyclerView
    lateinit var recyclerView: RecyclerView
    lateinit var recyclerAdapter: NextgenToolbarRecyclerAdapter
    lateinit var recyclerLayoutManager: LinearLayoutManager

    /**
     * Colour-picker state that arrives before the text-style toolbar is inflated; it is applied
     * during inflation.
     */
    private var textColorData: TextColorData?   = null
    internal var adaptiveToolbar: AdaptiveToolbar? = null
    internal var styleToolbar: NextgenTextStyleToolbar? = null
    private var textStylePopupWindow: PopupWindow? = null
    /**
     * The latest requested text-style visibility; the delayed inline show checks it, so a hide
     * that arrives in between cancels the show.
     */
    private var textStyleRequested = false
    /**
     * Evaluated once at construction; for example a 720dp tablet in full-page appearance gets the
     * popup, while a 411dp phone gets the inline swap.
     */
    private val useTabletLayout = Companion.useTabletLayout(resources.configuration) &&
        config.editorAppearance is EditorAppearance.FullPage
    /**
     * The custom toolbar currently shown; it is null after hideCustomToolbar, which lets the same
     * view be shown again.
     */
    private var currentToolbar: View? = null
    private var customToolbarContainer: FrameLayout? = null
    /**
     * True once an outside container is supplied; from then on a custom toolbar no longer hides
     * the icon row.
     */
    internal var usingExternalToolbarContainer: Boolean = false

    /**
     * If called before init, init keeps this container instead of the built-in one; if called
     * later, it simply replaces the container.
     */
    fun setCustomToolbarContainer(container: FrameLayout) {
        customToolbarContainer = container
        usingExternalToolbarContainer = true
        container.isVisible = shouldShowCustomToolbar()
    }

    // region CustomToolbar
    override fun showCustomToolbar(view: View) {
        // Showing the current toolbar again does nothing.
        if (view == currentToolbar) return

        // Ensure this toolbar is a child of the common container.
        if (view.parent != customToolbarContainer) customToolbarContainer?.addView(view)

        // Need to hide previous toolbar if present.
        customToolbarContainer?.let { container ->
            container.childCount.let { childCount ->
                if (childCount > 0) for (index in 0 until childCount) container.getChildAt(index).isVisible =
                    false
            }
        }

        // The loop above hid every child, this one included, so only the requested toolbar ends up
        // visible.
        view.isVisible = true
        currentToolbar = view
        viewModel.customToolbarVisible = true
    }

    /**
     * Only clears the flag and the current toolbar; the container's visibility follows
     * shouldShowCustomToolbar wherever that is reapplied, such as in the state observer, and the
     * child view keeps its own visibility.
     */
    override fun hideCustomToolbar() {
        if (viewModel.customToolbarVisible) {
            viewModel.customToolbarVisible = false
            currentToolbar = null
        }
    }

    // endregion

    private fun configureEmojiPicker(key: String, title: String) {
        // Called by the adaptive toolbar; a tapped emoji is sent through the bridge edit action
        // with the given key and the emoji's short name.
        emojiPickerBinding.picker.setOnEmojiClickListener { emoji ->
            actionCallback?.performBridgeServiceEditAction(key, emoji.shortName)
        }
        emojiPickerBinding.bottomSheetTitle.setText(title)
    }

    private fun showEmojiPicker() {
        showBottomSheet(emojiPicker)
    }

    /**
     * The activated flag of indent and outdent follows viewModel.listActivated, and the list is
     * rebuilt so the change shows.
     */
    override fun onListVisibilityChanged() {
        val isActivated = viewModel.listActivated

        actionIndent = actionIndent.copy(activated = isActivated)
        actionOutdent = actionOutdent.copy(activated = isActivated)
        updateRecyclerItems()
    }

    /**
     * Order matters: the binding must exist before the items and recycler are set up, and both
     * must exist before the state observer, which copies items and rebuilds the list on each
     * emission.
     */
    fun init() {
        binding = NextgenFullPageEditorToolbarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // A container supplied earlier through setCustomToolbarContainer is kept; otherwise the
        // layout's own container is used.
        customToolbarContainer = customToolbarContainer ?: binding.customToolbarContainer

        createToolbarItems()
        onViewCreated()
        observeToolbarState()
    }

    /**
     * Each onClick reads actionCallback when tapped, so with a null callback a tap does nothing.
     * Visibility of the action, link and emoji items comes from config, and indent and outdent
     * start not activated.
     */
    private fun createToolbarItems() {
        actionBold = CheckableItem(
            id = R.id.actionBold,
            description = Description.FromResource(R.string.editor_inline_style_menu_bold_button),
            drawable = R.drawable.ic_action_bold,
            onClick = { actionCallback?.onBoldClicked() }
        )
        actionItalic = CheckableItem(
            id = R.id.actionItalic,
            description = Description.FromResource(R.string.editor_inline_style_menu_italic_button),
            drawable = R.drawable.ic_action_italic,
            onClick = { actionCallback?.onItalicClicked() }
        )
        actionBulletList = CheckableItem(
            id = R.id.actionBulletList,
            description = Description.FromResource(R.string.editor_fullpage_toolbar_bullet_list_button_tooltip),
            drawable = R.drawable.ic_action_bullet_list,
            onClick = { actionCallback?.onBulletListClicked() }
        )
        actionOrderList = CheckableItem(
            id = R.id.actionOrderList,
            description = Description.FromResource(R.string.editor_fullpage_toolbar_order_list_button_tooltip),
            drawable = R.drawable.ic_action_order_list,
            onClick = { actionCallback?.onOrderedListClicked() }
        )
        actionIndent = CheckableItem(
            id = R.id.actionIndent,
            description = Description.FromResource(R.string.editor_fullpage_toolbar_indent_button_tooltip),
            drawable = R.drawable.ic_action_indent,
            onClick = { actionCallback?.onIndentClicked() },
            activated = false
        )
        actionOutdent = CheckableItem(
            id = R.id.actionOutdent,
            description = Description.FromResource(R.string.editor_fullpage_toolbar_outdent_button_tooltip),
            drawable = R.drawable.ic_action_outdent,
            onClick = { actionCallback?.onOutdentClicked() },
            activated = false
        )
        actionAction = TooltipItem(
            id = R.id.actionAction,
            description = R.string.editor_toolbar_insert_action_description,
            tooltip = R.string.editor_insert_menu_insert_action,
            drawable = R.drawable.ak_action_checkbox,
            onClick = {
                actionCallback?.onInsertActionBlockClicked(
                    EditorAnalyticsTracker.InputMethodForActionNodes.TOOLBAR
                )
            },
            isVisible = config.isActionEnabled,
        )
        actionLink = TooltipItem(
            id = R.id.actionLink,
            description = R.string.editor_toolbar_insert_link_description,
            tooltip = R.string.editor_insert_menu_insert_link,
            drawable = R.drawable.ic_action_link,
            onClick = {
                actionCallback?.onInsertLinkClicked(
                    EditorAnalyticsTracker.TriggerForLinkDialogCreation.TOOLBAR
                )
            },
            isVisible = config.linkOptions.enableAdd,
        )
        actionMention = TooltipItem(
            id = R.id.actionMention,
            description = R.string.editor_toolbar_mention_button_description,
            tooltip = R.string.editor_toolbar_mention_button_tooltip,
            drawable = R.drawable.ic_action_mention,
            onClick = { actionCallback?.onMentionClicked() }
        )
        actionEmoji = TooltipItem(
            id = R.id.actionEmoji,
            description = R.string.editor_toolbar_emoji_button_description,
            tooltip = R.string.editor_toolbar_emoji_button_tooltip,
            drawable = R.drawable.ic_action_emoji,
            onClick = { actionCallback?.onEmojiClicked() },
            isVisible = config.isEmojiEnabled,
        )
        actionPhoto = TooltipItem(
            id = R.id.actionPhoto,
            description = R.string.editor_toolbar_take_photo_description,
            tooltip = R.string.editor_insert_menu_take_photo,
            drawable = R.drawable.ak_camera,
            onClick = { actionCallback?.onInsertFromCameraClicked("toolbar") }
        )
        actionGallery = TooltipItem(
            id = R.id.actionGallery,
            description = R.string.editor_insert_menu_insert_photo,
            tooltip = R.string.editor_insert_menu_insert_photo,
            drawable = R.drawable.ic_action_attach_media,
            onClick = { actionCallback?.onInsertAttachClicked("toolbar") }
        )
        actionInsertFile = TooltipItem(
            id = R.id.actionInsertFile,
            description = R.string.editor_insert_menu_insert_document,
            tooltip = R.string.editor_insert_menu_insert_document,
            drawable = R.drawable.ic_action_insert_file,
            onClick = { actionCallback?.onInsertFileClicked("toolbar") }
        )
    }

    /**
     * Reconciles the text-style toolbar with the requested state. A swap happens only when its
     * visibility must change: popup mode shows or dismisses the popup, and inline mode animates
     * between it and the icon row. When no swap is needed, it only recomputes whether the icon row
     * shows.
     */
    private fun setToolbarVisibility(textStyleVisible: Boolean, customToolbarVisible: Boolean) {
        textStyleRequested = textStyleVisible
        // Inflated lazily, on the first request to show it.
        if (textStyleVisible && styleToolbar == null) inflateTextStyleToolbar()

        val styleToolbar = styleToolbar
        if (styleToolbar != null && (styleToolbar.isVisible != textStyleVisible)) {
            if (textStylePopupWindow != null) {
                if (textStyleVisible) {
                    styleToolbar.isVisible = true
                    // The popup is anchored below this toolbar.
                    textStylePopupWindow?.showAsDropDown(this@NextgenFullPageToolbar)
                } else {
                    textStylePopupWindow?.dismiss()
                    // Resets the colour and style sub-toolbars, so the next opening starts at the
                    // root buttons.
                    styleToolbar.hideChildren()
                    styleToolbar.isVisible = false
                }
            } else if (textStyleVisible) {
                // The inline swap runs 150 ms later on the main thread, and is skipped if a hide
                // request arrived within that window.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!textStyleRequested) return@postDelayed
                    // The transition starts before the visibility changes so that it animates
                    // them.
                    animateStyleToolbar(styleToolbar, binding.toolbarIconsContainer)
                    styleToolbar.isVisible = true
                    binding.toolbarIconsContainer.isVisible = false
                }, 150)
            } else {
                // Reversed transition; its end callback hides the style toolbar again, after the
                // immediate hide below.
                animateStyleToolbar(styleToolbar, binding.toolbarIconsContainer, true, {
                    styleToolbar.isVisible = false
                })
                binding.toolbarIconsContainer.isVisible = true
                styleToolbar.isVisible = false
            }
        } else {
            // The icon row is hidden when a custom toolbar shows in the built-in container, or
            // when an inline text-style toolbar is requested. For example, a visible custom
            // toolbar with the built-in container gives (true && true) || … = true, so the row is
            // hidden; with an external container the first term is false.
            binding.toolbarIconsContainer.isVisible = (
                customToolbarVisible && !usingExternalToolbarContainer || textStylePopupWindow == null && textStyleVisible
            ).not()
        }
    }

    private fun onViewCreated() {
        recyclerAdapter = NextgenToolbarRecyclerAdapter()
        recyclerLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView = binding.actionsContainer.apply {
            adapter = recyclerAdapter
            layoutManager = recyclerLayoutManager
            addItemDecoration(LastItemPaddingDecoration(8))
        }

        binding.actionTextStyles.setOnClickListener {
            // Only notifies the view model; the text-style toolbar's visibility is then driven by
            // state.textStyleVisible in the observer.
            viewModel.onTextStyleIconClicked()
        }

        binding.actionInsert.setOnClickListener { showInsertMenu(useTabletLayout) }

        // The submit button is inflated from its stub only for appearances that show it, and it
        // starts disabled until a state with submitEnabled arrives.
        if (config.editorAppearance.showSubmitButton) {
            inflatedSubmit = binding.actionSubmitStub.inflate().apply {
                isVisible = true
                setOnClickListener { actionCallback?.onSubmitClicked() }
                isEnabled = false
            }
        }

        if (config.isAdaptiveToolbarEnabled) {
            // The adaptive toolbar gets lambdas rather than views, so it reads the recycler and
            // its buttons at call time; findViewById finds only the buttons whose rows are
            // currently attached to the recycler.
            adaptiveToolbar = AdaptiveToolbar(
                editorToolbar = this,
                showBottomSheet = { view -> this.showBottomSheet(view) },
                recyclerView = { recyclerView },
                emojiButton = { recyclerView.findViewById(R.id.actionEmoji) },
                configureEmojiPicker = ::configureEmojiPicker,
                showEmojiPicker = ::showEmojiPicker,
                modifyButton = { recyclerView.findViewById(R.id.actionGallery) },
                updateRecyclerItems = ::updateRecyclerItems,
            ).also { it.setToolbarCallback(actionCallback) }
        }

        // Dismissing any bottom sheet is reported to the adaptive toolbar.
        addBottomSheetOnDismissListener { adaptiveToolbar?.bottomSheetDialogHidden() }
        updateRecyclerItems()
    }

    /**
     * Rebuilds the full button list: adaptive items first, with a divider only if there are any,
     * then the formatting buttons, a divider and the insert buttons.
     */
    private fun updateRecyclerItems() {
        // The scroll is pinned to the start only if the user was already there, for example when
        // adaptive items are prepended; a user scrolled to the insert buttons stays put. Before
        // any items exist the first visible position is RecyclerView.NO_POSITION, so no scroll
        // happens.
        val restoreScrollPosition = recyclerLayoutManager.findFirstVisibleItemPosition() == 0

        val items = buildList {
            adaptiveToolbar?.recyclerItems?.let { actions ->
                addAll(actions)
                if (actions.isNotEmpty()) {
                    add(Divider)
                }
            }
            add(actionBold)
            add(actionItalic)
            add(actionBulletList)
            add(actionOrderList)
            add(actionIndent)
            add(actionOutdent)
            add(Divider)
            add(actionAction)
            add(actionLink)
            add(actionMention)
            add(actionEmoji)
            add(actionPhoto)
            add(actionGallery)
            add(actionInsertFile)
        }
        recyclerAdapter.setItems(items)

        if (restoreScrollPosition) {
            recyclerView.scrollToPosition(0)
        }
    }

    override fun onNodeSelected(nodeType: String, items: List<AdaptiveToolbarItem>) {
        adaptiveToolbar?.onNodeSelected(nodeType, items)
    }

    override fun onNodeDeselected() {
        adaptiveToolbar?.onNodeDeselected()
    }

    /**
     * Runs on each state emission and drives every state-dependent part of the toolbar.
     */
    private fun observeToolbarState() {
        viewModel.observeState(lifecycleOwner) { state ->
            binding.apply {
                styleToolbar?.updateTextStylePicker(state.selectedTextStyle)
                // shouldShowCustomToolbar is passed so the icon row can be hidden behind a custom
                // toolbar.
                setToolbarVisibility(state.textStyleVisible, shouldShowCustomToolbar())

                // copy swaps in new item values, and updateRecyclerItems then hands the whole list
                // to the adapter.
                actionBold = actionBold.copy(state = state.bold)
                actionItalic = actionItalic.copy(state = state.italic)
                actionLink = actionLink.copy(isEnabled = state.linkEnabled())
                actionBulletList = actionBulletList.copy(
                    state = state.bulletList,
                    isEnabled = state.listEnabled(),
                )
                actionOrderList = actionOrderList.copy(
                    state = state.orderedList,
                    isEnabled = state.listEnabled(),
                )
                actionIndent = actionIndent.copy(state = state.indentList)
                actionOutdent = actionOutdent.copy(state = state.outdentList)
                updateRecyclerItems()

                inflatedSubmit?.isEnabled = state.submitEnabled
                // The container shows only while the state is expanded.
                container.isVisible = (state.expanded)

                // The qualified this is needed: inside binding.apply, a bare
                // customToolbarContainer would resolve to the binding's own view, not to the field
                // that may hold an external container.
                this@NextgenFullPageToolbar.customToolbarContainer?.isVisible = shouldShowCustomToolbar()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.detach(lifecycleOwner)
    }

    /**
     * True only when a custom toolbar is set and the view-model flag is on; a null currentToolbar
     * gives false.
     */
    private fun shouldShowCustomToolbar() = currentToolbar?.let{viewModel.customToolbarVisible} ?: false

    override fun updateSubmitButton() {}

    /**
     * Animates the swap of two views as one transition set on this toolbar. Forward, first slides
     * from the bottom while second fades, 300 ms each; reversed, second slides only after a 300 ms
     * delay and for 150 ms, so the set ends at 450 ms. Toolbar bounds animate for 300 ms without
     * clipping children, and onEnd runs when the set ends. Callers must change visibilities right
     * after this call, because beginDelayedTransition animates changes made before the next frame.
     */
    private fun animateStyleToolbar(first: View, second: View, isReversed: Boolean = false, onEnd: () -> Unit = {}) {
        val slideRight = Slide(Gravity.BOTTOM).apply {
            duration = 300
            addTarget(first)
        }

        val slideComponentIcons = if (isReversed) {
            Slide(Gravity.BOTTOM).apply {
                duration = 150
                startDelay = 300
                addTarget(second)
            }
        } else {
            Fade().apply {
                duration = 300
                addTarget(second)
            }
        }

        val changeBounds = ChangeBounds().apply {
            duration = 300
            clipChildren = false
            addTarget(this@NextgenFullPageToolbar)
        }

        TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(slideRight)
            addTransition(changeBounds)
            addTransition(slideComponentIcons)
            addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    super.onTransitionEnd(transition)
                    onEnd()
                }
            })
        }.apply {
            TransitionManager.beginDelayedTransition(this@NextgenFullPageToolbar, this)
        }
    }

    /**
     * The tablet layout inflates the popup content, wraps it in a popup window with the
     * dimension's width and content height, and uses the stub inside it; otherwise the stub in the
     * main layout is used.
     */
    private fun inflateTextStyleToolbar() {
        val stub = if (useTabletLayout) {
            ToolbarTextstylePopupBinding.inflate(
                LayoutInflater.from(context)
            ).let { popupView ->
                val widthPx = resources.getDimension(R.dimen.toolbar_textstyle_popup_width).toInt()
                textStylePopupWindow = createPopUpWindow(
                    popupView.root, widthPx, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                popupView.textStyleToolbar
            }
        } else {
            binding.textStyleToolbar
        }
        stub.inflate().let { view ->
            (view as NextgenTextStyleToolbar).apply {
                // Receives the callback as it is at this moment; the lifecycle owner is resolved
                // through the provider during init.
                init(actionCallback, viewModel) { lifecycleOwner }
                // Applies colour state that was stored before the toolbar existed.
                textColorData?.let { updateTextColorPicker(it.color, it.isDisabled) }
            }
            styleToolbar = view
        }
    }

    /**
     * Before the style toolbar is inflated, the colour is stored instead and applied during
     * inflation.
     */
    override fun updateTextColorPicker(@ColorInt color: Int, isDisabled: Boolean) {
        styleToolbar?.updateTextColorPicker(color, isDisabled)
        if (styleToolbar == null) {
            textColorData = TextColorData(color, isDisabled)
        }
    }

    /**
     * When an adaptive toolbar exists, its state is wrapped around the superclass state;
     * onRestoreInstanceState unwraps it.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return adaptiveToolbar?.let { AdaptiveToolbarSavedState(superState, it.state) } ?: superState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Adaptive state is restored first, then the inner superclass state is passed on; a
        // wrapped state with no inner state skips the super call.
        if (state is AdaptiveToolbarSavedState) {
            adaptiveToolbar?.onRestoreInstanceState(state)
            val parcelable = state.superState
            if (parcelable != null) {
                super.onRestoreInstanceState(parcelable)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    private data class TextColorData(@ColorInt val color: Int, val isDisabled: Boolean)

    companion object {
        /**
         * For example, a smallest width of 599dp gives false and 600dp gives true.
         */
        fun useTabletLayout(configuration: Configuration) = configuration.smallestScreenWidthDp >= 600
    }
}

/**
 * The link button is enabled only if the link action is enabled and the selection is not in a code
 * block.
 */
internal fun EditorToolbarVM.EditorToolbarState.linkEnabled() = link.enabled && !codeBlock.active

/**
 * The list buttons are disabled inside a block quote.
 */
internal fun EditorToolbarVM.EditorToolbarState.listEnabled() = !blockQuote.active
